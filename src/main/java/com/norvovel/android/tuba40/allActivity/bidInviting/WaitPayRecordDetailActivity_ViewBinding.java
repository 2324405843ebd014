/*
 * Connects views in a WaitPayRecordDetailActivity layout to the activity's fields, sends clicks on
 * two of them to the activity's onClick, and reverses all of this in unbind. The constructor has
 * to run after the activity's content is in place, because each lookup throws when an id is
 * missing or the view has the wrong type. The two clickable views are also kept in this object, so
 * unbind can remove their listeners after it clears the activity's fields. unbind may run only
 * once, and a second call throws.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class WaitPayRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private WaitPayRecordDetailActivity target;

  /**
   * Kept as plain View references only so unbind can detach the click listener. The activity's
   * typed field is nulled separately.
   */
  private View gotoPayView;
  private View bohuiPayView;

  /**
   * Binds against the window's decor view, so lookups search the whole activity hierarchy, title
   * area included.
   */
  public WaitPayRecordDetailActivity_ViewBinding(WaitPayRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id is looked up under. Any required id missing beneath it makes
   * construction fail.
   */
  public WaitPayRecordDetailActivity_ViewBinding(final WaitPayRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.thisTimeAmountTv = Utils.findRequiredViewAsType(source, R.id.thistime_payamount_tv, "field 'thisTimeAmountTv'", TextView.class);
    target.diyongAmlountTv = Utils.findRequiredViewAsType(source, R.id.diyong_payamount_tv, "field 'diyongAmlountTv'", TextView.class);
    target.actualAmlountTv = Utils.findRequiredViewAsType(source, R.id.actual_payamount_tv, "field 'actualAmlountTv'", TextView.class);
    target.payReasonTv = Utils.findRequiredViewAsType(source, R.id.pay_reason_tv, "field 'payReasonTv'", TextView.class);
    // The view is looked up untyped first, because it is needed both as a typed field and as the
    // View that takes the listener. The description names both the field and the method, so a
    // failure message shows which binding broke.
    view = Utils.findRequiredView(source, R.id.goto_payoff_tv, "field 'gotoPayTv' and method 'onClick'");
    target.gotoPayTv = Utils.castView(view, R.id.goto_payoff_tv, "field 'gotoPayTv'", TextView.class);
    gotoPayView = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one, which
    // guards against a double tap starting payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same target.onClick, so the activity has to tell them apart by the
        // id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bohui_pay_tv, "field 'bohuiPayTv' and method 'onClick'");
    target.bohuiPayTv = Utils.castView(view, R.id.bohui_pay_tv, "field 'bohuiPayTv'", TextView.class);
    bohuiPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.farmerOperateLayout = Utils.findRequiredViewAsType(source, R.id.farmer_operation_layout, "field 'farmerOperateLayout'", LinearLayout.class);
    target.serviceFeeLayout = Utils.findRequiredViewAsType(source, R.id.service_fee_layout, "field 'serviceFeeLayout'", RelativeLayout.class);
    target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.pay_status_tv, "field 'payStatusTv'", TextView.class);
    target.serviceTotalTv = Utils.findRequiredViewAsType(source, R.id.service_totalamount_tv, "field 'serviceTotalTv'", TextView.class);
    target.actualPriceLayout = Utils.findRequiredViewAsType(source, R.id.actual_layout, "field 'actualPriceLayout'", RelativeLayout.class);
    // actualCountTv and daofuCountTv are bound as EditText. If the layout puts another widget
    // under these ids, the cast fails.
    target.actualCountTv = Utils.findRequiredViewAsType(source, R.id.actally_count_tv, "field 'actualCountTv'", EditText.class);
    target.actualPriceTv = Utils.findRequiredViewAsType(source, R.id.main_price_tv, "field 'actualPriceTv'", TextView.class);
    target.actualTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.actuall_total_tv, "field 'actualTotalPriceTv'", TextView.class);
    target.daofuCountTv = Utils.findRequiredViewAsType(source, R.id.daofu_count_tv, "field 'daofuCountTv'", EditText.class);
    target.extraPriceTv = Utils.findRequiredViewAsType(source, R.id.extra_price_tv, "field 'extraPriceTv'", TextView.class);
    target.extraTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.extra_total_tv, "field 'extraTotalPriceTv'", TextView.class);
    target.extraPriceLayout = Utils.findRequiredViewAsType(source, R.id.extra_price_layout, "field 'extraPriceLayout'", RelativeLayout.class);
    target.diyongLayout = Utils.findRequiredViewAsType(source, R.id.diyong_layout, "field 'diyongLayout'", RelativeLayout.class);
    target.rejectLayout = Utils.findRequiredViewAsType(source, R.id.reject_layout, "field 'rejectLayout'", LinearLayout.class);
    target.rejectReasonTv = Utils.findRequiredViewAsType(source, R.id.reject_reason_tv, "field 'rejectReasonTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitPayRecordDetailActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that have already
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any repeated call.
    this.target = null;

    target.thisTimeAmountTv = null;
    target.diyongAmlountTv = null;
    target.actualAmlountTv = null;
    target.payReasonTv = null;
    target.gotoPayTv = null;
    target.bohuiPayTv = null;
    target.farmerOperateLayout = null;
    target.serviceFeeLayout = null;
    target.payStatusTv = null;
    target.serviceTotalTv = null;
    target.actualPriceLayout = null;
    target.actualCountTv = null;
    target.actualPriceTv = null;
    target.actualTotalPriceTv = null;
    target.daofuCountTv = null;
    target.extraPriceTv = null;
    target.extraTotalPriceTv = null;
    target.extraPriceLayout = null;
    target.diyongLayout = null;
    target.rejectLayout = null;
    target.rejectReasonTv = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the activity.
    gotoPayView.setOnClickListener(null);
    gotoPayView = null;
    bohuiPayView.setOnClickListener(null);
    bohuiPayView = null;
  }
}
