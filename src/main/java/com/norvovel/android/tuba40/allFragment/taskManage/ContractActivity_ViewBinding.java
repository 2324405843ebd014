/*
 * Connects ContractActivity's contract_list field to the R.id.contract_list view, using the
 * window's decor view when no source view is given, and clears that field on unbind. unbind throws
 * IllegalStateException on a second call because the first call sets target to null.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractActivity_ViewBinding(ContractActivity target, View source) {
    this.target = target;

    target.contract_list = Utils.findRequiredViewAsType(source, R.id.contract_list, "field 'contract_list'", ListView.class);
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contract_list = null;
  }
}
