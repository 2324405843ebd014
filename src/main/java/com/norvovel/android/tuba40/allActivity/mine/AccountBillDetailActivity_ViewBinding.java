/*
 * Binds the six text views of AccountBillDetailActivity by their ids from a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as the root, so
 * the layout must already be set. The binding order differs from the field order in the activity,
 * which matters only for which missing view is reported first.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AccountBillDetailActivity_ViewBinding implements Unbinder {
  private AccountBillDetailActivity target;

  public AccountBillDetailActivity_ViewBinding(AccountBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBillDetailActivity_ViewBinding(AccountBillDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or is not a TextView.
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
    target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.order_amount_tv, "field 'orderAmountTv'", TextView.class);
    target.transDateTv = Utils.findRequiredViewAsType(source, R.id.trans_date_tv, "field 'transDateTv'", TextView.class);
    target.transModeTv = Utils.findRequiredViewAsType(source, R.id.trans_mode_tv, "field 'transModeTv'", TextView.class);
    target.transTypeTv = Utils.findRequiredViewAsType(source, R.id.trans_type_tv, "field 'transTypeTv'", TextView.class);
    target.accountNumerv = Utils.findRequiredViewAsType(source, R.id.account_number_tv, "field 'accountNumerv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountBillDetailActivity target = this.target;
    // Throws on a second call, because the line below sets target to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the activity from holding views after unbind, so any later
    // use of them must check for null.
    target.orderTypeTv = null;
    target.orderAmountTv = null;
    target.transDateTv = null;
    target.transModeTv = null;
    target.transTypeTv = null;
    target.accountNumerv = null;
  }
}
