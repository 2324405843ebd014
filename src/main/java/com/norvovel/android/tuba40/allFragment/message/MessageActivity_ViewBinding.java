/*
 * Looks up the activity's required EasyRecyclerView, stores it in the activity's field, and clears
 * that field on unbind.
 */
package com.norvovel.android.tuba40.allFragment.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.torvelio.base.easyrecyclerview.EasyRecyclerView;

/**
 * Binds the views of MessageActivity (written by hand in the form of the generated bindings).
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set;
    // otherwise the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.viewEasyrecycler = Utils.findRequiredViewAsType(source, R.id.view_easyrecycler, "field 'viewEasyrecycler'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEasyrecycler = null;
  }
}
