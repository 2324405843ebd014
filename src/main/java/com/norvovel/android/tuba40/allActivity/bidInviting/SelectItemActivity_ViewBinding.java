/*
 * Assigns the activity's act_select_item_lv field from the ListView with that id, looked up in the
 * window's decor view or in a given view, and sets the field back to null on unbind.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelectItemActivity_ViewBinding implements Unbinder {
  private SelectItemActivity target;

  public SelectItemActivity_ViewBinding(SelectItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectItemActivity_ViewBinding(SelectItemActivity target, View source) {
    this.target = target;

    target.act_select_item_lv = Utils.findRequiredViewAsType(source, R.id.act_select_item_lv, "field 'act_select_item_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectItemActivity target = this.target;
    // target is cleared on the first unbind, so any second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_select_item_lv = null;
  }
}
