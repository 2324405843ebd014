/*
 * Attaches debounced click listeners on the back arrow and the right-hand text of the confirmation
 * screen, both calling its onClick. unbind detaches them and may run only once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class MyServiceStationApplySendSucActivity_ViewBinding implements Unbinder {
  private MyServiceStationApplySendSucActivity target;

  private View ivLeftView;

  private View tvRightView;

  public MyServiceStationApplySendSucActivity_ViewBinding(
      MyServiceStationApplySendSucActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyServiceStationApplySendSucActivity_ViewBinding(
      MyServiceStationApplySendSucActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyServiceStationApplySendSucActivity target = this.target;
    // A second unbind fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners hold a reference to the target, so they are removed before the views are
    // dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
