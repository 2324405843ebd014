/*
 * Binds RiceFactoryActivity's factory RecyclerView by resource ID and nulls it on unbind. The view
 * is required, so binding fails if the layout lacks it.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class RiceFactoryActivity_ViewBinding implements Unbinder {
  private RiceFactoryActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public RiceFactoryActivity_ViewBinding(RiceFactoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiceFactoryActivity_ViewBinding(RiceFactoryActivity target, View source) {
    this.target = target;

    target.act_select_factory_rv = Utils.findRequiredViewAsType(source, R.id.act_select_factory_rv, "field 'act_select_factory_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiceFactoryActivity target = this.target;
    // Throws on a second call, so unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_select_factory_rv = null;
  }
}
