/*
 * Attaches OperationGuideVideoActivity's list view field on binding and clears it on unbind.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class OperationGuideVideoActivity_ViewBinding implements Unbinder {
  private OperationGuideVideoActivity target;

  @UiThread
  public OperationGuideVideoActivity_ViewBinding(OperationGuideVideoActivity target) {
    // Uses the window's decor view as the search root, so R.id.listView must exist in the content
    // view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationGuideVideoActivity_ViewBinding(OperationGuideVideoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationGuideVideoActivity target = this.target;
    // Unbinding twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
