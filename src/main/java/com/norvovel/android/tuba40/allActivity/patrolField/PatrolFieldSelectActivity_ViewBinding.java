/*
 * Binds the RecyclerView field of PatrolFieldSelectActivity to its view in the layout and clears
 * it again on unbind.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class PatrolFieldSelectActivity_ViewBinding implements Unbinder {
  private PatrolFieldSelectActivity target;

  @UiThread
  public PatrolFieldSelectActivity_ViewBinding(PatrolFieldSelectActivity target) {
    // Uses the window's decor view as the root that is searched for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolFieldSelectActivity_ViewBinding(PatrolFieldSelectActivity target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id, or if that view is not a
    // RecyclerView.
    target.rv_page_files = Utils.findRequiredViewAsType(source, R.id.rv_page_files, "field 'rv_page_files'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolFieldSelectActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_page_files = null;
  }
}
