/*
 * ButterKnife binding that looks up the list view for SelectMachineActivity and clears the field
 * again on unbind.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelectMachineActivity_ViewBinding implements Unbinder {
  private SelectMachineActivity target;

  public SelectMachineActivity_ViewBinding(SelectMachineActivity target) {
    // Without a source view, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMachineActivity_ViewBinding(SelectMachineActivity target, View source) {
    this.target = target;

    target.act_select_item_lv = Utils.findRequiredViewAsType(source, R.id.act_select_item_lv, "field 'act_select_item_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectMachineActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_select_item_lv = null;
  }
}
