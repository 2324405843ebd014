/*
 * Binds SelectGoodNameActivity's scrolling list field to its view by id and sets that field back
 * to null on unbind.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollListView;
import com.norvovel.android.tuba40.R;

public class SelectGoodNameActivity_ViewBinding implements Unbinder {
  private SelectGoodNameActivity target;

  @UiThread
  public SelectGoodNameActivity_ViewBinding(SelectGoodNameActivity target) {
    // With no view given, the lookup searches the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodNameActivity_ViewBinding(SelectGoodNameActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ScrollListView.
    target.scrolllistviewGood = Utils.findRequiredViewAsType(source, R.id.scrolllistview_good, "field 'scrolllistviewGood'", ScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodNameActivity target = this.target;
    // A second unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrolllistviewGood = null;
  }
}
