/*
 * Binds the views of the farmer operation detail screen into fields of
 * FarmerOperationDetailActivity and routes clicks from five views to its onClick method, then
 * undoes all of it on unbind. The constructor looks up every view by resource id in a source view,
 * which defaults to the window's decor view, and assigns the typed references straight into the
 * activity's fields. The five clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners after clearing the activity's fields. Binding needs the layout
 * already inflated, and unbind may run only once.
 */
package com.norvovel.android.tuba40.allFragment.mine.farmerService;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

public class FarmerOperationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private FarmerOperationDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; groupproject_detail_layout,
   * detail_phone_img and see_heyue_tv have no activity field, so these are their only references
   * here.
   */
  private View bohuiTvView;
  private View operateTvView;
  private View groupprojectDetailLayoutView;
  private View detailPhoneImgView;
  private View seeHeyueTvView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public FarmerOperationDetailActivity_ViewBinding(FarmerOperationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding one with a
   * different view type, throws IllegalStateException here and leaves the fields assigned so far
   * in place; the quoted descriptions only feed that exception's message.
   */
  public FarmerOperationDetailActivity_ViewBinding(final FarmerOperationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.sellerHeaadImg = Utils.findRequiredViewAsType(source, R.id.partingroup_head_img, "field 'sellerHeaadImg'", ImageView.class);
    target.groupImg = Utils.findRequiredViewAsType(source, R.id.group_purchase_img, "field 'groupImg'", ImageView.class);
    target.farmerSmsImg = Utils.findRequiredViewAsType(source, R.id.farmer_sms_img, "field 'farmerSmsImg'", ImageView.class);
    target.cropInfoTv = Utils.findRequiredViewAsType(source, R.id.partin_group_info_tv, "field 'cropInfoTv'", TextView.class);
    target.partInGroupCountTv = Utils.findRequiredViewAsType(source, R.id.partin_group_count_tv, "field 'partInGroupCountTv'", TextView.class);
    target.groupPriceTv = Utils.findRequiredViewAsType(source, R.id.group_price_tv, "field 'groupPriceTv'", TextView.class);
    target.becomeGroupTv = Utils.findRequiredViewAsType(source, R.id.become_group_count_tv, "field 'becomeGroupTv'", TextView.class);
    target.groupAddrTv = Utils.findRequiredViewAsType(source, R.id.becomegroup_addr_tv, "field 'groupAddrTv'", TextView.class);
    target.finishDateTv = Utils.findRequiredViewAsType(source, R.id.finish_date_tv, "field 'finishDateTv'", TextView.class);
    target.becomeGroupDateTv = Utils.findRequiredViewAsType(source, R.id.becomegroup_date_tv, "field 'becomeGroupDateTv'", TextView.class);
    target.tianDetailAddrTv = Utils.findRequiredViewAsType(source, R.id.tian_detail_addt_tv, "field 'tianDetailAddrTv'", TextView.class);
    target.sellerBaozhengTv = Utils.findRequiredViewAsType(source, R.id.seller_baozheng_tv, "field 'sellerBaozhengTv'", TextView.class);
    target.baozhengJinTv = Utils.findRequiredViewAsType(source, R.id.baozhengjin_tv, "field 'baozhengJinTv'", TextView.class);
    target.baozhnegjinStatusTv = Utils.findRequiredViewAsType(source, R.id.baozhengjin_status_tv, "field 'baozhnegjinStatusTv'", TextView.class);
    target.baozhengjinDateTv = Utils.findRequiredViewAsType(source, R.id.baozhengjinpayoff_date_tv, "field 'baozhengjinDateTv'", TextView.class);
    target.buyerdingjinTv = Utils.findRequiredViewAsType(source, R.id.buyer_dingjin_tv, "field 'buyerdingjinTv'", TextView.class);
    target.dingjinTv = Utils.findRequiredViewAsType(source, R.id.dingjin_tv, "field 'dingjinTv'", TextView.class);
    target.dingjinStatusTv = Utils.findRequiredViewAsType(source, R.id.dingjing_status_tv, "field 'dingjinStatusTv'", TextView.class);
    target.dingjinDateTv = Utils.findRequiredViewAsType(source, R.id.dingjinpayoff_date_tv, "field 'dingjinDateTv'", TextView.class);
    target.actualCountTv = Utils.findRequiredViewAsType(source, R.id.actally_count_tv, "field 'actualCountTv'", TextView.class);
    target.actualPriceTv = Utils.findRequiredViewAsType(source, R.id.actual_price_tv, "field 'actualPriceTv'", TextView.class);
    target.daofuCountTv = Utils.findRequiredViewAsType(source, R.id.daofu_count_tv, "field 'daofuCountTv'", TextView.class);
    target.daofuPriceTv = Utils.findRequiredViewAsType(source, R.id.daofu_price_tv, "field 'daofuPriceTv'", TextView.class);
    target.actualTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.actuall_total_amount_tv, "field 'actualTotalAmountTv'", TextView.class);
    target.daofuTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.daofu_total_amount_tv, "field 'daofuTotalAmountTv'", TextView.class);
    target.extraPriceLayout = Utils.findRequiredViewAsType(source, R.id.extra_price_layout, "field 'extraPriceLayout'", RelativeLayout.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
    target.paySettingTv = Utils.findRequiredViewAsType(source, R.id.pay_setting_tv, "field 'paySettingTv'", TextView.class);
    // The view at payoff_record_lv must actually be a ListViewForScrollView, not just any list
    // view, or the typed lookup throws.
    target.payRecordLv = Utils.findRequiredViewAsType(source, R.id.payoff_record_lv, "field 'payRecordLv'", ListViewForScrollView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast
    // for the field, so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.bohui_tv, "field 'bohuiTv' and method 'onClick'");
    target.bohuiTv = Utils.castView(view, R.id.bohui_tv, "field 'bohuiTv'", TextView.class);
    bohuiTvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a rapid double tap reaches target.onClick once; the tapped view is passed along, so
    // onClick must tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id payoff_tv is paired with the field operateTv, so renaming either side must keep this
    // pairing intact.
    view = Utils.findRequiredView(source, R.id.payoff_tv, "field 'operateTv' and method 'onClick'");
    target.operateTv = Utils.castView(view, R.id.payoff_tv, "field 'operateTv'", TextView.class);
    operateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.heyueBohuiLayout = Utils.findRequiredViewAsType(source, R.id.heyue_bohui_layout, "field 'heyueBohuiLayout'", LinearLayout.class);
    target.partinGroupInfoLayout = Utils.findRequiredViewAsType(source, R.id.partin_groupinfo_layout, "field 'partinGroupInfoLayout'", LinearLayout.class);
    // Only a click handler is attached here; since no activity field holds this layout, the
    // reference kept in groupprojectDetailLayoutView is the sole handle unbind has for removing
    // the listener.
    view = Utils.findRequiredView(source, R.id.groupproject_detail_layout, "method 'onClick'");
    groupprojectDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_phone_img, "method 'onClick'");
    detailPhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_heyue_tv, "method 'onClick'");
    seeHeyueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every activity field and detaches the five listeners, so the activity stops holding the
   * views and the views stop holding the activity through the anonymous listeners.
   */
  @Override
  public void unbind() {
    FarmerOperationDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding itself no longer references the activity; the local copy is
    // used for the field resets below.
    this.target = null;

    target.sellerHeaadImg = null;
    target.groupImg = null;
    target.farmerSmsImg = null;
    target.cropInfoTv = null;
    target.partInGroupCountTv = null;
    target.groupPriceTv = null;
    target.becomeGroupTv = null;
    target.groupAddrTv = null;
    target.finishDateTv = null;
    target.becomeGroupDateTv = null;
    target.tianDetailAddrTv = null;
    target.sellerBaozhengTv = null;
    target.baozhengJinTv = null;
    target.baozhnegjinStatusTv = null;
    target.baozhengjinDateTv = null;
    target.buyerdingjinTv = null;
    target.dingjinTv = null;
    target.dingjinStatusTv = null;
    target.dingjinDateTv = null;
    target.actualCountTv = null;
    target.actualPriceTv = null;
    target.daofuCountTv = null;
    target.daofuPriceTv = null;
    target.actualTotalAmountTv = null;
    target.daofuTotalAmountTv = null;
    target.extraPriceLayout = null;
    target.totalAmountTv = null;
    target.paySettingTv = null;
    target.payRecordLv = null;
    target.bohuiTv = null;
    target.operateTv = null;
    target.heyueBohuiLayout = null;
    target.partinGroupInfoLayout = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener captures target and would otherwise keep the activity reachable from any view that
    // outlives it.
    bohuiTvView.setOnClickListener(null);
    bohuiTvView = null;
    operateTvView.setOnClickListener(null);
    operateTvView = null;
    groupprojectDetailLayoutView.setOnClickListener(null);
    groupprojectDetailLayoutView = null;
    detailPhoneImgView.setOnClickListener(null);
    detailPhoneImgView = null;
    seeHeyueTvView.setOnClickListener(null);
    seeHeyueTvView = null;
  }
}
