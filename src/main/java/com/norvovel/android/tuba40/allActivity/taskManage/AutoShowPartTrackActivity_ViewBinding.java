/*
 * Connects the tv_continue_evi view, found under the activity's decor view or a given root, to
 * AutoShowPartTrackActivity.onClick through a debounced listener. unbind later removes that
 * listener and drops both references.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AutoShowPartTrackActivity_ViewBinding implements Unbinder {
  private AutoShowPartTrackActivity target;

  private View viewTvContinueEvi;

  public AutoShowPartTrackActivity_ViewBinding(AutoShowPartTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoShowPartTrackActivity_ViewBinding(final AutoShowPartTrackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_continue_evi, "method 'onClick'");
    viewTvContinueEvi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoShowPartTrackActivity target = this.target;
    // A second unbind finds target already null and throws, so each constructed binding may be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvContinueEvi.setOnClickListener(null);
    viewTvContinueEvi = null;
  }
}
