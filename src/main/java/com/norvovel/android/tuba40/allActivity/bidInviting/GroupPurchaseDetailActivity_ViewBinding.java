/*
 * Connects GroupPurchaseDetailActivity to its layout. The constructor looks up each view by id,
 * stores it in a field of the activity, and hooks six clickable views to the activity's single
 * onClick handler. Lookups go through ButterKnife's Utils, so a missing id or a view of the wrong
 * type fails when binding rather than later. The clickable views are also kept in fields of this
 * class, because unbind needs them to detach their listeners. The activity must build this object
 * after its content view is set, and call unbind at most once.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.glide.CircleImageView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.youth.banner.Banner;

public class GroupPurchaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this field to null, which is how a second unbind call is detected.
   */
  private GroupPurchaseDetailActivity target;
  /**
   * Each of these fields holds the view found for one clickable id. They exist only so unbind can
   * clear that view's click listener.
   */
  private View view2131297352;
  private View view2131298215;
  private View view2131297509;
  private View view2131297750;
  private View view2131297404;
  private View view7f0807f0;

  public GroupPurchaseDetailActivity_ViewBinding(GroupPurchaseDetailActivity target) {
    // The window's decor view is the root, so ids are searched across the whole window. This only
    // works after setContentView has inflated the layout; otherwise the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public GroupPurchaseDetailActivity_ViewBinding(final GroupPurchaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent, and the quoted text
    // names the field in that message. A view of a different class also fails at this point.
    target.detailBanner = Utils.findRequiredViewAsType(source, R.id.group_detail_banner, "field 'detailBanner'", Banner.class);
    target.groupPurchaseMsgTv = Utils.findRequiredViewAsType(source, R.id.group_purchase_msg_tv, "field 'groupPurchaseMsgTv'", TextView.class);
    target.groupMinTv = Utils.findRequiredViewAsType(source, R.id.min_group_tv, "field 'groupMinTv'", TextView.class);
    target.becomeGroupTv = Utils.findRequiredViewAsType(source, R.id.become_group_tv, "field 'becomeGroupTv'", TextView.class);
    target.groupPriceTv = Utils.findRequiredViewAsType(source, R.id.group_price_tv, "field 'groupPriceTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.operationAddrTv = Utils.findRequiredViewAsType(source, R.id.opetation_addr_tv, "field 'operationAddrTv'", TextView.class);
    target.seeViewCountTv = Utils.findRequiredViewAsType(source, R.id.see_count_tv, "field 'seeViewCountTv'", TextView.class);
    target.operationDatetTv = Utils.findRequiredViewAsType(source, R.id.operation_date_tv, "field 'operationDatetTv'", TextView.class);
    target.groupRemainTv = Utils.findRequiredViewAsType(source, R.id.group_remain_tv, "field 'groupRemainTv'", TextView.class);
    target.groupPartIntTv = Utils.findRequiredViewAsType(source, R.id.detail_group_partin_tv, "field 'groupPartIntTv'", TextView.class);
    // A clickable field needs two steps. findRequiredView fetches the view untyped, so the same
    // instance can be cast into the field and also given a listener. The message mentions both
    // uses.
    view = Utils.findRequiredView(source, R.id.partin_group_tv, "field 'partInGroupTv' and method 'onClick'");
    target.partInGroupTv = Utils.castView(view, R.id.partin_group_tv, "field 'partInGroupTv'", TextView.class);
    view2131297352 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass. A rapid double tap on this view therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which has to tell them apart by the id of the
        // view passed in.
        target.onClick(p0);
      }
    });
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.opetation_detail_desc_tv, "field 'explainTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.paytype_setting_tv, "field 'payTypeTv'", TextView.class);
    target.daofuLayout = Utils.findRequiredViewAsType(source, R.id.daofu_layout, "field 'daofuLayout'", RelativeLayout.class);
    target.daofuPriceTv = Utils.findRequiredViewAsType(source, R.id.daofu_extra_tv, "field 'daofuPriceTv'", TextView.class);
    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", ListViewForScrollView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.gengdiListView = Utils.findRequiredViewAsType(source, R.id.detail_gendi_lv, "field 'gengdiListView'", ListViewForScrollView.class);
    target.groupDetailBgImg = Utils.findRequiredViewAsType(source, R.id.group_detail_bg, "field 'groupDetailBgImg'", ImageView.class);
    target.sellerHostHeadImg = Utils.findRequiredViewAsType(source, R.id.host_head_img, "field 'sellerHostHeadImg'", CircleImageView.class);
    target.sellerHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'sellerHostNameTv'", TextView.class);
    target.act_release_service_record_play = Utils.findRequiredViewAsType(source, R.id.act_release_service_record_play, "field 'act_release_service_record_play'", PlayTextView.class);
    target.daojishiLayout = Utils.findRequiredViewAsType(source, R.id.daojishi_timer_layout, "field 'daojishiLayout'", LinearLayout.class);
    target.hourMinSecindLayout = Utils.findRequiredViewAsType(source, R.id.day_hour_layout, "field 'hourMinSecindLayout'", LinearLayout.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'daysTv'", TextView.class);
    target.hoursTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hoursTv'", TextView.class);
    target.minutesTv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minutesTv'", TextView.class);
    target.secondsTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondsTv'", TextView.class);
    // This id and the ones below have no field in the activity. The view is kept only here, so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tuba_detail_left, "method 'onClick'");
    view2131298215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_tv, "method 'onClick'");
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_sms_tv, "method 'onClick'");
    view2131297750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_heyue_tv, "method 'onClick'");
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_owner_layout, "method 'onClick'");
    view7f0807f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupPurchaseDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail the check above.
    this.target = null;

    // Nulling the activity's view fields lets those views be released even if the activity object
    // outlives its layout.
    target.detailBanner = null;
    target.groupPurchaseMsgTv = null;
    target.groupMinTv = null;
    target.becomeGroupTv = null;
    target.groupPriceTv = null;
    target.oldPriceTv = null;
    target.operationAddrTv = null;
    target.seeViewCountTv = null;
    target.operationDatetTv = null;
    target.groupRemainTv = null;
    target.groupPartIntTv = null;
    target.partInGroupTv = null;
    target.explainTv = null;
    target.payTypeTv = null;
    target.daofuLayout = null;
    target.daofuPriceTv = null;
    target.view_pulltorefreshlayout = null;
    target.nullLayout = null;
    target.gengdiListView = null;
    target.groupDetailBgImg = null;
    target.sellerHostHeadImg = null;
    target.sellerHostNameTv = null;
    target.act_release_service_record_play = null;
    target.daojishiLayout = null;
    target.hourMinSecindLayout = null;
    target.daysTv = null;
    target.hoursTv = null;
    target.minutesTv = null;
    target.secondsTv = null;

    // Each anonymous listener holds the activity through target. Removing them stops the views
    // from keeping the activity reachable.
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131298215.setOnClickListener(null);
    view2131298215 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297750.setOnClickListener(null);
    view2131297750 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view7f0807f0.setOnClickListener(null);
    view7f0807f0 = null;
  }
}
