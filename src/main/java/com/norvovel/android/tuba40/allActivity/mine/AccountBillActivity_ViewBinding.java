/*
 * Binds the three annotated views of AccountBillActivity by their ids from a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as the root, so
 * the content must already be set. unbind nulls target before clearing the fields, so a second
 * call throws IllegalStateException.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.views.PullableListView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.SelectTabView;

public class AccountBillActivity_ViewBinding implements Unbinder {
  private AccountBillActivity target;

  public AccountBillActivity_ViewBinding(AccountBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBillActivity_ViewBinding(AccountBillActivity target, View source) {
    this.target = target;

    // The quoted field text names the field in the error that Butterknife raises when the id is
    // missing or has another view type.
    target.selectTabView = Utils.findRequiredViewAsType(source, R.id.account_bill_expandview, "field 'selectTabView'", SelectTabView.class);
    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountBillActivity target = this.target;
    // Guards against unbinding twice; the check works because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTabView = null;
    target.view_pulltorefreshlayout = null;
    target.nullLayout = null;
  }
}
