/*
 * Connects a MeasurePrecisionActivity to its layout. The constructor looks up the progress widget
 * and the start button by id and stores them in the activity's fields. It routes clicks on the
 * button to the activity's onClick through a debouncing listener, and unbind undoes all of this.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.RoundProgress;

public class MeasurePrecisionActivity_ViewBinding implements Unbinder {
  private MeasurePrecisionActivity target;

  private View view7f080041;

  public MeasurePrecisionActivity_ViewBinding(MeasurePrecisionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MeasurePrecisionActivity_ViewBinding(MeasurePrecisionActivity target, View source) {
    this.target = target;

    target.roundProgress = Utils.findRequiredViewAsType(source, R.id.socProgress, "field 'roundProgress'", RoundProgress.class);
    View view;
    view = Utils.findRequiredView(source, R.id.act_actual_block_diagram_add_point, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.act_actual_block_diagram_add_point, "field 'start'", TextView.class);
    // The button is kept here so unbind can detach its click listener.
    view7f080041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MeasurePrecisionActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundProgress = null;
    target.start = null;

    view7f080041.setOnClickListener(null);
    view7f080041 = null;
  }
}
