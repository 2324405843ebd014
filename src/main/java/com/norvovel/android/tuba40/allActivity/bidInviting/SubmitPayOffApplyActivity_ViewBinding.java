/*
 * Binds SubmitPayOffApplyActivity's view fields to views in its layout by id and routes clicks on
 * the submit view to the activity's onClick. The constructor looks up each view under a root view
 * and assigns it to the matching field. unbind later nulls every field and detaches the click
 * listener, and it may run only once per binding instance.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SubmitPayOffApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the binding as released.
   */
  private SubmitPayOffApplyActivity target;

  /**
   * Held apart from target.submitTv so that unbind can still reach the view to remove its listener
   * after the activity's fields are nulled.
   */
  private View submitTvView;

  public SubmitPayOffApplyActivity_ViewBinding(SubmitPayOffApplyActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitPayOffApplyActivity_ViewBinding(final SubmitPayOffApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view is not of the given class. Field names and ids do not always match: refuseReasonLv
    // is bound to act_select_item_lv, so renaming a layout id means changing it here.
    target.refuseReasonLv = Utils.findRequiredViewAsType(source, R.id.act_select_item_lv, "field 'refuseReasonLv'", ListView.class);
    target.actuallyEdt = Utils.findRequiredViewAsType(source, R.id.actally_count_edt, "field 'actuallyEdt'", EditText.class);
    target.daofuEdt = Utils.findRequiredViewAsType(source, R.id.daofu_count_edt, "field 'daofuEdt'", EditText.class);
    target.amountEdt = Utils.findRequiredViewAsType(source, R.id.applyfor_count_edt, "field 'amountEdt'", EditText.class);
    target.actualPriceTv = Utils.findRequiredViewAsType(source, R.id.actual_price_tv, "field 'actualPriceTv'", TextView.class);
    target.totalActualPrictTv = Utils.findRequiredViewAsType(source, R.id.actuall_total_tv, "field 'totalActualPrictTv'", TextView.class);
    target.extraPriceTv = Utils.findRequiredViewAsType(source, R.id.extra_price_tv, "field 'extraPriceTv'", TextView.class);
    target.totalExtraPrictTv = Utils.findRequiredViewAsType(source, R.id.extra_total_tv, "field 'totalExtraPrictTv'", TextView.class);
    target.totalPayTv = Utils.findRequiredViewAsType(source, R.id.total_pay_tv, "field 'totalPayTv'", TextView.class);
    target.hasPayTv = Utils.findRequiredViewAsType(source, R.id.has_pay_tv, "field 'hasPayTv'", TextView.class);
    target.waitforPayTv = Utils.findRequiredViewAsType(source, R.id.waitfor_pay_tv, "field 'waitforPayTv'", TextView.class);
    target.secondTimeTotalTv = Utils.findRequiredViewAsType(source, R.id.second_timepay_total, "field 'secondTimeTotalTv'", TextView.class);
    // extraLayout is a RelativeLayout while the other containers are LinearLayouts; the class
    // passed here must match the view's actual type in the layout.
    target.extraLayout = Utils.findRequiredViewAsType(source, R.id.extra_price_layout, "field 'extraLayout'", RelativeLayout.class);
    target.firstTimePayLayout = Utils.findRequiredViewAsType(source, R.id.first_timepay_layout, "field 'firstTimePayLayout'", LinearLayout.class);
    target.secondTimePayLayout = Utils.findRequiredViewAsType(source, R.id.second_timepay_layout, "field 'secondTimePayLayout'", LinearLayout.class);
    target.fristTimeTotalLayout = Utils.findRequiredViewAsType(source, R.id.first_timepay_total, "field 'fristTimeTotalLayout'", LinearLayout.class);
    target.reasonPromptyTv = Utils.findRequiredViewAsType(source, R.id.reason_prompty_tv, "field 'reasonPromptyTv'", TextView.class);
    // The submit view is fetched untyped first, so that one View can be cast for the field, saved
    // for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.act_release_service_submit, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.act_release_service_submit, "field 'submitTv'", TextView.class);
    submitTvView = view;
    // DebouncingOnClickListener hands taps to target.onClick through doClick; target is final so
    // that the listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rejectLayout = Utils.findRequiredViewAsType(source, R.id.reject_layout, "field 'rejectLayout'", LinearLayout.class);
    target.rejectreasonTv = Utils.findRequiredViewAsType(source, R.id.reject_reason_tv, "field 'rejectreasonTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitPayOffApplyActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refuseReasonLv = null;
    target.actuallyEdt = null;
    target.daofuEdt = null;
    target.amountEdt = null;
    target.actualPriceTv = null;
    target.totalActualPrictTv = null;
    target.extraPriceTv = null;
    target.totalExtraPrictTv = null;
    target.totalPayTv = null;
    target.hasPayTv = null;
    target.waitforPayTv = null;
    target.secondTimeTotalTv = null;
    target.extraLayout = null;
    target.firstTimePayLayout = null;
    target.secondTimePayLayout = null;
    target.fristTimeTotalLayout = null;
    target.reasonPromptyTv = null;
    target.submitTv = null;
    target.rejectLayout = null;
    target.rejectreasonTv = null;

    // Removing the listener drops the view's reference to the activity that the listener holds.
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
