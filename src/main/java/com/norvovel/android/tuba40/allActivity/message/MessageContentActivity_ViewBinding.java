/*
 * Finds the activity's pull-to-refresh list and empty-state layout under a root view and stores
 * them on the activity's fields; unbind clears those fields again and may run only once per
 * binding.
 */
package com.norvovel.android.tuba40.allActivity.message;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.torvelio.base.views.PullableListView;

/**
 * Binds the views of MessageContentActivity (written by hand in the form of the generated bindings).
 */
public class MessageContentActivity_ViewBinding implements Unbinder {
  private MessageContentActivity target;

  public MessageContentActivity_ViewBinding(MessageContentActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageContentActivity_ViewBinding(MessageContentActivity target, View source) {
    this.target = target;

    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
    target.null_layout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'null_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageContentActivity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pulltorefreshlayout = null;
    target.null_layout = null;
  }
}
