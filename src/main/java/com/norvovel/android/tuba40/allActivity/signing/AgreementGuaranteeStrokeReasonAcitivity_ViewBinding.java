/*
 * Binds the reason list field and routes clicks on the submit view to onViewClicked, keeping that
 * view so unbind can detach its listener; unbind may run only once.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

public class AgreementGuaranteeStrokeReasonAcitivity_ViewBinding implements Unbinder {
  private AgreementGuaranteeStrokeReasonAcitivity target;

  private View view7f080153;

  public AgreementGuaranteeStrokeReasonAcitivity_ViewBinding(
      AgreementGuaranteeStrokeReasonAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementGuaranteeStrokeReasonAcitivity_ViewBinding(
      final AgreementGuaranteeStrokeReasonAcitivity target, View source) {
    this.target = target;

    View view;
    target.stoke_reason_lv = Utils.findRequiredViewAsType(source, R.id.act_gruaran_apply_stoke_reason_lv, "field 'stoke_reason_lv'", ListViewForScrollView.class);
    // The submit view has no field of its own, so it is looked up only to attach the debounced
    // click handler.
    view = Utils.findRequiredView(source, R.id.act_gruaran_apply_stoke_reason_submit, "method 'onViewClicked'");
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementGuaranteeStrokeReasonAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stoke_reason_lv = null;

    // Clearing the listener lets go of the activity held by the anonymous handler.
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
  }
}
