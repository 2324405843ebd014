/*
 * Wires the confirm button of CancellationAccountActivity to its onClick method: the constructor
 * finds the view and attaches a click listener, and unbind removes it again.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class CancellationAccountActivity_ViewBinding implements Unbinder {
  private CancellationAccountActivity target;

  private View tvConfirmView;

  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target) {
    // When only the activity is given, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationAccountActivity_ViewBinding(final CancellationAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_confirm is missing from the layout, naming onClick in its
    // message.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a rapid double tap
    // opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
