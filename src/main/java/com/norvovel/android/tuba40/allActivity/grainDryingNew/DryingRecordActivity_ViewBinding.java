/*
 * Wires thirteen clickable views of DryingRecordActivity's layout to the activity's one onClick
 * method through ButterKnife, so the activity tells the controls apart by the clicked view's id.
 * No view is stored on the activity itself; each one is kept in a field here only so unbind can
 * remove its listener. The constructor needs every id to exist under the root view, and unbind may
 * be called once, after the activity no longer needs the clicks.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class DryingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the clicks; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private DryingRecordActivity target;

  /**
   * Each of the following view fields holds one bound view from construction until unbind.
   */
  private View startTimeView;

  private View endTimeView;

  private View intoStartTimeView;

  private View intoEndTimeView;

  private View queryView;

  private View tempStartView;

  private View tempRefreshView;

  private View tempRefreshForYuYangView;

  private View payView;

  private View showPhotosView;

  private View payForYearView;

  private View rightView;

  private View photoContainerView;

  public DryingRecordActivity_ViewBinding(DryingRecordActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id throws at once, naming "method 'onClick'" in the
   * error, instead of leaving a control without a listener.
   */
  public DryingRecordActivity_ViewBinding(final DryingRecordActivity target, View source) {
    this.target = target;

    View view;
    // The one local variable is reused for each view, so it must be copied into its field before
    // the next lookup overwrites it, or unbind would lose that view.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "method 'onClick'");
    startTimeView = view;
    // A click is ignored while a click on any debounced view is still waiting for the main thread
    // to re-enable them, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "method 'onClick'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_into_start_time, "method 'onClick'");
    intoStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_into_end_time, "method 'onClick'");
    intoEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temp_start, "method 'onClick'");
    tempStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temp_refresh, "method 'onClick'");
    tempRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temp_refresh_for_yu_yang, "method 'onClick'");
    tempRefreshForYuYangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_photos, "method 'onClick'");
    showPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_for_year, "method 'onClick'");
    payForYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A container is made clickable too; findRequiredView makes no cast, so any View type is
    // accepted here.
    view = Utils.findRequiredView(source, R.id.cl_photo_container, "method 'onClick'");
    photoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DryingRecordActivity target = this.target;
    // Throws on a second call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are cleared, so the views stop holding the activity
    // through the anonymous listeners.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    intoStartTimeView.setOnClickListener(null);
    intoStartTimeView = null;
    intoEndTimeView.setOnClickListener(null);
    intoEndTimeView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    tempStartView.setOnClickListener(null);
    tempStartView = null;
    tempRefreshView.setOnClickListener(null);
    tempRefreshView = null;
    tempRefreshForYuYangView.setOnClickListener(null);
    tempRefreshForYuYangView = null;
    payView.setOnClickListener(null);
    payView = null;
    showPhotosView.setOnClickListener(null);
    showPhotosView = null;
    payForYearView.setOnClickListener(null);
    payForYearView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    photoContainerView.setOnClickListener(null);
    photoContainerView = null;
  }
}
