/*
 * Connects views in a WaitforOperationDetailActivity layout to the activity's fields and makes six
 * views send their clicks to the activity's single onClick. Two of the clickable views are also
 * stored as fields. The other four get only a listener and are kept in this object alone. unbind
 * clears the activity's fields first, then detaches and drops all six listeners. The constructor
 * needs the activity's content to be present, because every lookup is required and throws when the
 * id is absent or the type does not match. A second unbind throws because target has already been
 * cleared.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.glide.CircleImageView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

public class WaitforOperationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Becoming null is the signal that unbind has already run.
   */
  private WaitforOperationDetailActivity target;

  /**
   * Six clickable views are kept here only so unbind can remove their listeners. Four of them have
   * no field on the activity at all.
   */
  private View bohuiView;
  private View operateView;
  private View partGroupDetailView;
  private View detailPhoneView;
  private View detailInfoView;
  private View seeHeyueView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's hierarchy
   * can be found.
   */
  public WaitforOperationDetailActivity_ViewBinding(WaitforOperationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view below is required. One missing id in the layout under source stops the whole
   * binding.
   */
  public WaitforOperationDetailActivity_ViewBinding(final WaitforOperationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The image is cast to CircleImageView, so the layout must use that widget under
    // service_item_img.
    target.serviceItemImg = Utils.findRequiredViewAsType(source, R.id.service_item_img, "field 'serviceItemImg'", CircleImageView.class);
    target.cropInfoTv = Utils.findRequiredViewAsType(source, R.id.crop_info_tv, "field 'cropInfoTv'", TextView.class);
    target.partInGroupCountTv = Utils.findRequiredViewAsType(source, R.id.partin_group_count_tv, "field 'partInGroupCountTv'", TextView.class);
    target.finishDateTv = Utils.findRequiredViewAsType(source, R.id.finish_date_tv, "field 'finishDateTv'", TextView.class);
    target.tianDetailAddrTv = Utils.findRequiredViewAsType(source, R.id.tiandetail_addr_tv, "field 'tianDetailAddrTv'", TextView.class);
    target.sellerBaozhengTv = Utils.findRequiredViewAsType(source, R.id.seller_baozheng_tv, "field 'sellerBaozhengTv'", TextView.class);
    target.baozhengJinTv = Utils.findRequiredViewAsType(source, R.id.baozhengjin_tv, "field 'baozhengJinTv'", TextView.class);
    target.baozhnegjinStatusTv = Utils.findRequiredViewAsType(source, R.id.baozhengjin_status_tv, "field 'baozhnegjinStatusTv'", TextView.class);
    target.baozhengjinDateTv = Utils.findRequiredViewAsType(source, R.id.baozhengjinpayoff_date_tv, "field 'baozhengjinDateTv'", TextView.class);
    target.buyerdingjinTv = Utils.findRequiredViewAsType(source, R.id.buyer_dingjin_tv, "field 'buyerdingjinTv'", TextView.class);
    target.dingjinTv = Utils.findRequiredViewAsType(source, R.id.dingjin_tv, "field 'dingjinTv'", TextView.class);
    target.dingjinStatusTv = Utils.findRequiredViewAsType(source, R.id.dingjing_status_tv, "field 'dingjinStatusTv'", TextView.class);
    target.dingjinDateTv = Utils.findRequiredViewAsType(source, R.id.dingjinpayoff_date_tv, "field 'dingjinDateTv'", TextView.class);
    // The id actally_count_tv is bound as a TextView here. Any subclass in the layout, an EditText
    // for example, still passes the cast.
    target.actualCountTv = Utils.findRequiredViewAsType(source, R.id.actally_count_tv, "field 'actualCountTv'", TextView.class);
    target.actualPriceTv = Utils.findRequiredViewAsType(source, R.id.actual_price_tv, "field 'actualPriceTv'", TextView.class);
    target.daofuCountTv = Utils.findRequiredViewAsType(source, R.id.daofu_count_tv, "field 'daofuCountTv'", TextView.class);
    target.daofuPriceTv = Utils.findRequiredViewAsType(source, R.id.daofu_price_tv, "field 'daofuPriceTv'", TextView.class);
    target.actualTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.actuall_total_amount_tv, "field 'actualTotalAmountTv'", TextView.class);
    target.daofuTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.daofu_total_amount_tv, "field 'daofuTotalAmountTv'", TextView.class);
    target.extraPriceLayout = Utils.findRequiredViewAsType(source, R.id.extra_price_layout, "field 'extraPriceLayout'", RelativeLayout.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
    target.paySettingTv = Utils.findRequiredViewAsType(source, R.id.pay_setting_tv, "field 'paySettingTv'", TextView.class);
    // The payment record list is cast to ListViewForScrollView, so a plain ListView under this id
    // would fail.
    target.payRecordLv = Utils.findRequiredViewAsType(source, R.id.payoff_record_lv, "field 'payRecordLv'", ListViewForScrollView.class);
    // The view is found once untyped and then cast. This lets the same object become the typed
    // bohuiTv field and also take the click listener.
    view = Utils.findRequiredView(source, R.id.bohui_tv, "field 'bohuiTv' and method 'onClick'");
    target.bohuiTv = Utils.castView(view, R.id.bohui_tv, "field 'bohuiTv'", TextView.class);
    bohuiView = view;
    // Debouncing drops a click that arrives too soon after a previous one, so a quick double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The payoff_tv id is bound to the field operateTv. That field name, not the id, is what the
    // activity uses.
    view = Utils.findRequiredView(source, R.id.payoff_tv, "field 'operateTv' and method 'onClick'");
    target.operateTv = Utils.castView(view, R.id.payoff_tv, "field 'operateTv'", TextView.class);
    operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.heyueBohuiLayout = Utils.findRequiredViewAsType(source, R.id.heyue_bohui_layout, "field 'heyueBohuiLayout'", LinearLayout.class);
    target.firstTimePay = Utils.findRequiredViewAsType(source, R.id.first_time_pay, "field 'firstTimePay'", LinearLayout.class);
    // This view only receives a listener and gets no activity field, so onClick can only recognise
    // it by its id.
    view = Utils.findRequiredView(source, R.id.partgroup_detail_layout, "method 'onClick'");
    partGroupDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and info images likewise bind only to onClick, and both go through the same
    // handler as the buttons.
    view = Utils.findRequiredView(source, R.id.detail_phone_img, "method 'onClick'");
    detailPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_info_img, "method 'onClick'");
    detailInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_heyue_tv, "method 'onClick'");
    seeHeyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitforOperationDetailActivity target = this.target;
    // Prevents a second unbind from calling setOnClickListener on the view fields that the first
    // call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call fails at the check above.
    this.target = null;

    target.serviceItemImg = null;
    target.cropInfoTv = null;
    target.partInGroupCountTv = null;
    target.finishDateTv = null;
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
    target.firstTimePay = null;

    // Detaching each listener lets the views stop referencing the anonymous listeners, which hold
    // the activity. The listener-only views are included.
    bohuiView.setOnClickListener(null);
    bohuiView = null;
    operateView.setOnClickListener(null);
    operateView = null;
    partGroupDetailView.setOnClickListener(null);
    partGroupDetailView = null;
    detailPhoneView.setOnClickListener(null);
    detailPhoneView = null;
    detailInfoView.setOnClickListener(null);
    detailInfoView = null;
    seeHeyueView.setOnClickListener(null);
    seeHeyueView = null;
  }
}
