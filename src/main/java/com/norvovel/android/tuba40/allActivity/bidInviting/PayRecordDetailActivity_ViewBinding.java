/*
 * Assigns twenty-one widgets from the payment-record detail layout to PayRecordDetailActivity's
 * fields and clears them again on unbind. Lookups run against one source view, which by default is
 * the window decor view. Each lookup throws if its id is missing or the view is not the stated
 * class. No click listeners are set here, so unbind() only drops the field references. The target
 * field is the only state, and a second unbind() throws.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class PayRecordDetailActivity_ViewBinding implements Unbinder {
  private PayRecordDetailActivity target;

  /**
   * Needs the content view set first, since every lookup is required and searches the decor view.
   */
  public PayRecordDetailActivity_ViewBinding(PayRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordDetailActivity_ViewBinding(PayRecordDetailActivity target, View source) {
    this.target = target;

    // Three amount views, actualCountTv, daofuCountTv and thisTimeAmountTv, are bound as EditText
    // despite their names, so the activity fields must be typed to accept EditText.
    target.actualCountTv = Utils.findRequiredViewAsType(source, R.id.actally_count_tv, "field 'actualCountTv'", EditText.class);
    target.mainPriceTv = Utils.findRequiredViewAsType(source, R.id.main_price_tv, "field 'mainPriceTv'", TextView.class);
    target.actualTotalTv = Utils.findRequiredViewAsType(source, R.id.actuall_total_tv, "field 'actualTotalTv'", TextView.class);
    target.daofuCountTv = Utils.findRequiredViewAsType(source, R.id.daofu_count_tv, "field 'daofuCountTv'", EditText.class);
    target.extraPriceTv = Utils.findRequiredViewAsType(source, R.id.extra_price_tv, "field 'extraPriceTv'", TextView.class);
    target.extraTotalTv = Utils.findRequiredViewAsType(source, R.id.extra_total_tv, "field 'extraTotalTv'", TextView.class);
    target.payTotalTv = Utils.findRequiredViewAsType(source, R.id.total_pay_tv, "field 'payTotalTv'", TextView.class);
    target.thisTimeAmountTv = Utils.findRequiredViewAsType(source, R.id.thistime_payamount_tv, "field 'thisTimeAmountTv'", EditText.class);
    target.diyongAmlountTv = Utils.findRequiredViewAsType(source, R.id.diyong_payamount_tv, "field 'diyongAmlountTv'", TextView.class);
    // Most containers are bound as RelativeLayout, but actuallyPayLayout and daofuLayout are
    // LinearLayout. If the layout file changes one of these classes, the type here must change
    // with it or binding throws.
    target.diyonngLayout = Utils.findRequiredViewAsType(source, R.id.diyong_layout, "field 'diyonngLayout'", RelativeLayout.class);
    target.actuPayLayout = Utils.findRequiredViewAsType(source, R.id.actual_layout, "field 'actuPayLayout'", RelativeLayout.class);
    target.extraPayLayout = Utils.findRequiredViewAsType(source, R.id.extra_price_layout, "field 'extraPayLayout'", RelativeLayout.class);
    target.actuallyPayLayout = Utils.findRequiredViewAsType(source, R.id.actually_pay_layout, "field 'actuallyPayLayout'", LinearLayout.class);
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.service_fee_layout, "field 'serviceLayout'", RelativeLayout.class);
    target.payStatusLayout = Utils.findRequiredViewAsType(source, R.id.pay_status_layout, "field 'payStatusLayout'", RelativeLayout.class);
    target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.pay_status_tv, "field 'payStatusTv'", TextView.class);
    target.daofuLayout = Utils.findRequiredViewAsType(source, R.id.daofu_layout, "field 'daofuLayout'", LinearLayout.class);
    target.serviceTotalTv = Utils.findRequiredViewAsType(source, R.id.service_totalamount_tv, "field 'serviceTotalTv'", TextView.class);
    target.actualAmlountTv = Utils.findRequiredViewAsType(source, R.id.actual_payamount_tv, "field 'actualAmlountTv'", TextView.class);
    target.payReasonTv = Utils.findRequiredViewAsType(source, R.id.pay_reason_tv, "field 'payReasonTv'", TextView.class);
    target.payOffSubmitTv = Utils.findRequiredViewAsType(source, R.id.payoff_submit, "field 'payOffSubmitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PayRecordDetailActivity target = this.target;
    // Clearing target first makes any later unbind() call fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are released here; no listeners were attached, so nothing on the views
    // themselves needs resetting.
    target.actualCountTv = null;
    target.mainPriceTv = null;
    target.actualTotalTv = null;
    target.daofuCountTv = null;
    target.extraPriceTv = null;
    target.extraTotalTv = null;
    target.payTotalTv = null;
    target.thisTimeAmountTv = null;
    target.diyongAmlountTv = null;
    target.diyonngLayout = null;
    target.actuPayLayout = null;
    target.extraPayLayout = null;
    target.actuallyPayLayout = null;
    target.serviceLayout = null;
    target.payStatusLayout = null;
    target.payStatusTv = null;
    target.daofuLayout = null;
    target.serviceTotalTv = null;
    target.actualAmlountTv = null;
    target.payReasonTv = null;
    target.payOffSubmitTv = null;
  }
}
