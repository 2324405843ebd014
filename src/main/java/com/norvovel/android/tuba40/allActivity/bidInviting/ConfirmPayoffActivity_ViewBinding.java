/*
 * Binds ConfirmPayoffActivity's seven text views by id when constructed, and nulls them again on
 * unbind so the activity holds no views after teardown.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ConfirmPayoffActivity_ViewBinding implements Unbinder {
  private ConfirmPayoffActivity target;

  public ConfirmPayoffActivity_ViewBinding(ConfirmPayoffActivity target) {
    // The one-argument form searches the activity's whole decor view for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPayoffActivity_ViewBinding(ConfirmPayoffActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or is not a TextView. The error
    // message names the target field quoted in the third argument, so a layout change that drops
    // one id fails here at bind time.
    target.confirmPayTv = Utils.findRequiredViewAsType(source, R.id.confirm_payoff_tv, "field 'confirmPayTv'", TextView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
    target.payedAmountTv = Utils.findRequiredViewAsType(source, R.id.has_payed_tv, "field 'payedAmountTv'", TextView.class);
    target.waitPayAmountTv = Utils.findRequiredViewAsType(source, R.id.waitfor_pay_tv, "field 'waitPayAmountTv'", TextView.class);
    target.thisPayAmountTv = Utils.findRequiredViewAsType(source, R.id.thistime_payamount_tv, "field 'thisPayAmountTv'", TextView.class);
    target.diyongPayAmountTv = Utils.findRequiredViewAsType(source, R.id.diyong_payamount_tv, "field 'diyongPayAmountTv'", TextView.class);
    target.actualPayAmountTv = Utils.findRequiredViewAsType(source, R.id.actual_payamount_tv, "field 'actualPayAmountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmPayoffActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, and the local copy is kept so the fields
    // can still be reached.
    this.target = null;

    target.confirmPayTv = null;
    target.totalAmountTv = null;
    target.payedAmountTv = null;
    target.waitPayAmountTv = null;
    target.thisPayAmountTv = null;
    target.diyongPayAmountTv = null;
    target.actualPayAmountTv = null;
  }
}
