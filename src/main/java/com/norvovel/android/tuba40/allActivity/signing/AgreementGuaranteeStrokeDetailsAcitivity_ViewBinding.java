/*
 * Connects the details activity's fields to views found under a root view and sends clicks on the
 * submit view to onViewClicked; unbind undoes both and may run only once.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AgreementGuaranteeStrokeDetailsAcitivity_ViewBinding implements Unbinder {
  private AgreementGuaranteeStrokeDetailsAcitivity target;

  /**
   * Kept so that unbind can remove the click listener from the submit view after the target's
   * fields are cleared.
   */
  private View view7f080403;

  public AgreementGuaranteeStrokeDetailsAcitivity_ViewBinding(
      AgreementGuaranteeStrokeDetailsAcitivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementGuaranteeStrokeDetailsAcitivity_ViewBinding(
      final AgreementGuaranteeStrokeDetailsAcitivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent from the layout
    // or the view has another type, so the layout must hold all eight ids.
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.apply_stoke_details_money_tv, "field 'money_tv'", TextView.class);
    target.reason_tv = Utils.findRequiredViewAsType(source, R.id.apply_stoke_details_reason_tv, "field 'reason_tv'", TextView.class);
    target.details_explan_ed = Utils.findRequiredViewAsType(source, R.id.apply_stoke_details_explan_ed, "field 'details_explan_ed'", EditText.class);
    target.examine_status_tv = Utils.findRequiredViewAsType(source, R.id.details_examine_status_tv, "field 'examine_status_tv'", TextView.class);
    target.settleStauts_liner = Utils.findRequiredViewAsType(source, R.id.details_settleStauts_liner, "field 'settleStauts_liner'", LinearLayout.class);
    target.settleStauts_tv = Utils.findRequiredViewAsType(source, R.id.details_settleStauts_tv, "field 'settleStauts_tv'", TextView.class);
    target.settleStauts_exple_tv = Utils.findRequiredViewAsType(source, R.id.details_settleStauts_exple_tv, "field 'settleStauts_exple_tv'", TextView.class);
    // The submit view is looked up once and serves as both the details_submit field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.apply_stoke_details_submit, "field 'details_submit' and method 'onViewClicked'");
    target.details_submit = Utils.castView(view, R.id.apply_stoke_details_submit, "field 'details_submit'", TextView.class);
    view7f080403 = view;
    // The debouncing listener drops clicks that come right after another, which keeps a double tap
    // from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementGuaranteeStrokeDetailsAcitivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money_tv = null;
    target.reason_tv = null;
    target.details_explan_ed = null;
    target.examine_status_tv = null;
    target.settleStauts_liner = null;
    target.settleStauts_tv = null;
    target.settleStauts_exple_tv = null;
    target.details_submit = null;

    // Removing the listener drops the anonymous class that holds the activity, so the activity is
    // no longer reachable through the view.
    view7f080403.setOnClickListener(null);
    view7f080403 = null;
  }
}
