/*
 * Connects the tv_export view in PrintActivity's layout to its onClick through a debouncing click
 * listener, and removes that listener on unbind.
 */
package com.norvovel.android.tuba40.allActivity.workrecord;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class PrintActivity_ViewBinding implements Unbinder {
  private PrintActivity target;

  private View view7f080f7a;

  public PrintActivity_ViewBinding(PrintActivity target) {
    // Uses the window's decor view as the root for finding the button.
    this(target, target.getWindow().getDecorView());
  }

  public PrintActivity_ViewBinding(final PrintActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_export, "method 'onClick'");
    view7f080f7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080f7a.setOnClickListener(null);
    view7f080f7a = null;
  }
}
