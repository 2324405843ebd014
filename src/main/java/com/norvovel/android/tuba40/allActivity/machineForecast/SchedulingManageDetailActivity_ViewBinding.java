/*
 * Binds the views of SchedulingManageDetailActivity (the banner, title and price texts, voice
 * view, address and date texts, price rows, two scrolling lists and an empty-state layout) to its
 * fields with ButterKnife. Clicks on the edit icon and the back button go to the activity's
 * onClick. Every lookup is required, so the constructor must run once the activity's layout is in
 * place. unbind then clears those fields and detaches both listeners, and a second unbind throws.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.SchedulingManageDetailPlayTextView;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.youth.banner.Banner;

public class SchedulingManageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private SchedulingManageDetailActivity target;

  /**
   * Kept so unbind can remove the listeners; the back view has no field on the activity, so this
   * is its only reference.
   */
  private View editorImgView;

  private View backView;

  public SchedulingManageDetailActivity_ViewBinding(SchedulingManageDetailActivity target) {
    // Binds against the decor view, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public SchedulingManageDetailActivity_ViewBinding(final SchedulingManageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, so one view serves as the editorImg field and as the click
    // target; the cast throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.act_scheduling_manage_detail_editor, "field 'editorImg' and method 'onClick'");
    target.editorImg = Utils.castView(view, R.id.act_scheduling_manage_detail_editor, "field 'editorImg'", ImageView.class);
    editorImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup throws, quoting the field name, when the id is absent or the view has
    // another class, such as a plain view where a Banner is expected.
    target.detailBanner = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_banner, "field 'detailBanner'", Banner.class);
    target.titile_tv = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_titile_tv, "field 'titile_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_price_tv, "field 'price_tv'", TextView.class);
    target.paly_voice_tv = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_paly_voice_tv, "field 'paly_voice_tv'", SchedulingManageDetailPlayTextView.class);
    target.sheduling_address_tv = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_sheduling_address_tv, "field 'sheduling_address_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_date_tv, "field 'date_tv'", TextView.class);
    target.price_list_tv = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_price_list_tv, "field 'price_list_tv'", TextView.class);
    target.price_list_liner = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_price_list_liner, "field 'price_list_liner'", LinearLayout.class);
    target.one_price_tv = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_one_price_tv, "field 'one_price_tv'", TextView.class);
    target.two_price_tv = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_two_price_tv, "field 'two_price_tv'", TextView.class);
    target.three_price_tv = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_three_price_tv, "field 'three_price_tv'", TextView.class);
    // Both lists are cast to ListViewForScrollView, so the activity's fields must accept that
    // type.
    target.address_lv = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_sheduling_address_lv, "field 'address_lv'", ListViewForScrollView.class);
    target.order_lv = Utils.findRequiredViewAsType(source, R.id.act_scheduling_manage_detail_order_lv, "field 'order_lv'", ListViewForScrollView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    // The back button needs only a click listener, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.act_scheduling_manage_detail_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchedulingManageDetailActivity target = this.target;
    // Throws on a second call, since the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editorImg = null;
    target.detailBanner = null;
    target.titile_tv = null;
    target.price_tv = null;
    target.paly_voice_tv = null;
    target.sheduling_address_tv = null;
    target.date_tv = null;
    target.price_list_tv = null;
    target.price_list_liner = null;
    target.one_price_tv = null;
    target.two_price_tv = null;
    target.three_price_tv = null;
    target.address_lv = null;
    target.order_lv = null;
    target.nullLayout = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null at this point.
    editorImgView.setOnClickListener(null);
    editorImgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
