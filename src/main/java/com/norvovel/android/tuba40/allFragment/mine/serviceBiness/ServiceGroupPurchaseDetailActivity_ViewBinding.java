/*
 * Binds the group purchase detail activity to its layout. The constructor looks up each required
 * view by id under a root view, casts it and stores it in a field of the activity. It also gives
 * five clickable views debounced listeners that all forward to the activity's single onClick.
 * unbind reverses this: it clears the activity fields, removes the listeners and drops the saved
 * views. The constructor must run before unbind, and unbind works only once, because the cleared
 * target field marks the binding as spent.
 */
package com.norvovel.android.tuba40.allFragment.mine.serviceBiness;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.youth.banner.Banner;

public class ServiceGroupPurchaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ServiceGroupPurchaseDetailActivity target;

  /**
   * The five clickable views are kept here only so that unbind can detach their listeners. view
   * holds group_explire_tv, view2 goto_payoff_tv, view3 group_moreinfo_img, view4 tuba_detail_left
   * and view5 ser_yangben_tv.
   */
  private View view;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public ServiceGroupPurchaseDetailActivity_ViewBinding(ServiceGroupPurchaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceGroupPurchaseDetailActivity_ViewBinding(ServiceGroupPurchaseDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view; it shadows the field of the same name,
    // which is why the first one is stored through this.view.
    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.detailBanner = Utils.findRequiredViewAsType(source, R.id.group_detail_banner, "field 'detailBanner'", Banner.class);
    target.groupPurchaseMsgTv = Utils.findRequiredViewAsType(source, R.id.group_purchase_msg_tv, "field 'groupPurchaseMsgTv'", TextView.class);
    target.groupMinTv = Utils.findRequiredViewAsType(source, R.id.min_group_tv, "field 'groupMinTv'", TextView.class);
    target.becomeGroupTv = Utils.findRequiredViewAsType(source, R.id.become_group_tv, "field 'becomeGroupTv'", TextView.class);
    target.groupPriceTv = Utils.findRequiredViewAsType(source, R.id.group_price_tv, "field 'groupPriceTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.operationAddrTv = Utils.findRequiredViewAsType(source, R.id.opetation_addr_tv, "field 'operationAddrTv'", TextView.class);
    target.seeViewCountTv = Utils.findRequiredViewAsType(source, R.id.see_count_tv, "field 'seeViewCountTv'", TextView.class);
    target.operationDatetTv = Utils.findRequiredViewAsType(source, R.id.operation_date_tv, "field 'operationDatetTv'", TextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.opetation_detail_desc_tv, "field 'explainTv'", TextView.class);
    target.groupRemainTv = Utils.findRequiredViewAsType(source, R.id.group_remain_tv, "field 'groupRemainTv'", TextView.class);
    target.baozhengJinTv = Utils.findRequiredViewAsType(source, R.id.baozhengjin_prompty_tv, "field 'baozhengJinTv'", TextView.class);
    // Lookup and cast are split here so the plain View can be kept in a field and given a
    // listener, while the cast result fills the activity field.
    view = Utils.findRequiredView(source, R.id.group_explire_tv, "field 'groupExplireTv' and method 'onClick'");
    target.groupExplireTv = Utils.castView(view, R.id.group_explire_tv, "field 'groupExplireTv'", TextView.class);
    this.view = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so rapid double taps call onClick once; onClick must tell the five views apart by
    // the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as above; this view ends up in view2 for later listener removal.
    view = Utils.findRequiredView(source, R.id.goto_payoff_tv, "field 'payOffTv' and method 'onClick'");
    target.payOffTv = Utils.castView(view, R.id.goto_payoff_tv, "field 'payOffTv'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baozhengjinStatusTv = Utils.findRequiredViewAsType(source, R.id.baozhengjin_status_tv, "field 'baozhengjinStatusTv'", TextView.class);
    target.baozhengjinAmountTv = Utils.findRequiredViewAsType(source, R.id.baozhengjin_amount_tv, "field 'baozhengjinAmountTv'", TextView.class);
    target.baozhengjinDateTv = Utils.findRequiredViewAsType(source, R.id.baozhengjin_date_tv, "field 'baozhengjinDateTv'", TextView.class);
    // The image is bound both as a field and as a click source, saved in view3.
    view = Utils.findRequiredView(source, R.id.group_moreinfo_img, "field 'groupMoreInfoImg' and method 'onClick'");
    target.groupMoreInfoImg = Utils.castView(view, R.id.group_moreinfo_img, "field 'groupMoreInfoImg'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", ListViewForScrollView.class);
    target.gengdiListView = Utils.findRequiredViewAsType(source, R.id.detail_gendi_lv, "field 'gengdiListView'", ListViewForScrollView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.paytype_setting_tv, "field 'payTypeTv'", TextView.class);
    target.serviceGroupBgImg = Utils.findRequiredViewAsType(source, R.id.service_group_bg_img, "field 'serviceGroupBgImg'", ImageView.class);
    target.daofuLayout = Utils.findRequiredViewAsType(source, R.id.daofu_layout, "field 'daofuLayout'", RelativeLayout.class);
    target.daofuPriceTv = Utils.findRequiredViewAsType(source, R.id.daofu_extra_tv, "field 'daofuPriceTv'", TextView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.act_release_service_record_play = Utils.findRequiredViewAsType(source, R.id.act_release_service_record_play, "field 'act_release_service_record_play'", PlayTextView.class);
    // Bound only for its click, with no matching activity field, so the saved view4 is the only
    // reference that lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.tuba_detail_left, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Likewise click-only; view5 is its sole stored reference.
    view = Utils.findRequiredView(source, R.id.ser_yangben_tv, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing it lets the rest of unbind keep using the activity
    // while the field already reads null.
    ServiceGroupPurchaseDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind; any later use
    // of these fields in the activity will hit null.
    target.detailBanner = null;
    target.groupPurchaseMsgTv = null;
    target.groupMinTv = null;
    target.becomeGroupTv = null;
    target.groupPriceTv = null;
    target.oldPriceTv = null;
    target.operationAddrTv = null;
    target.seeViewCountTv = null;
    target.operationDatetTv = null;
    target.explainTv = null;
    target.groupRemainTv = null;
    target.baozhengJinTv = null;
    target.groupExplireTv = null;
    target.payOffTv = null;
    target.baozhengjinStatusTv = null;
    target.baozhengjinAmountTv = null;
    target.baozhengjinDateTv = null;
    target.groupMoreInfoImg = null;
    target.view_pulltorefreshlayout = null;
    target.gengdiListView = null;
    target.payTypeTv = null;
    target.serviceGroupBgImg = null;
    target.daofuLayout = null;
    target.daofuPriceTv = null;
    target.nullLayout = null;
    target.act_release_service_record_play = null;

    // Listeners are removed through the saved views, not the activity fields, because two of the
    // five have no field.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
