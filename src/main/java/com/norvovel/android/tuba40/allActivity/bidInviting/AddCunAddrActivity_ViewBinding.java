/*
 * Connects AddCunAddrActivity's list view field to its layout view and clears it on unbind. The
 * one-argument constructor uses the window's decor view as the root to search. Calling unbind a
 * second time throws, because the target is already null.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AddCunAddrActivity_ViewBinding implements Unbinder {
  private AddCunAddrActivity target;

  public AddCunAddrActivity_ViewBinding(AddCunAddrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCunAddrActivity_ViewBinding(AddCunAddrActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if the layout has no view with this id.
    target.partInGroupLv = Utils.findRequiredViewAsType(source, R.id.partin_groupaddr_lv, "field 'partInGroupLv'", ListView.class);
  }

  @Override
  public void unbind() {
    AddCunAddrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partInGroupLv = null;
  }
}
