/*
 * Connects SelectUnitActivity's act_select_unit_lv field to the ListView in its layout, and clears
 * that field again on unbind.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelectUnitActivity_ViewBinding implements Unbinder {
  private SelectUnitActivity target;

  /**
   * With no explicit root, the lookup searches the activity window's decor view.
   */
  public SelectUnitActivity_ViewBinding(SelectUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectUnitActivity_ViewBinding(SelectUnitActivity target, View source) {
    this.target = target;

    target.act_select_unit_lv = Utils.findRequiredViewAsType(source, R.id.act_select_unit_lv, "field 'act_select_unit_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectUnitActivity target = this.target;
    // unbind may run once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_select_unit_lv = null;
  }
}
