/*
 * Fills the result activity's four view fields from its layout by id, using the window's decor
 * view as root when only the activity is given. unbind sets the fields back to null.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class MeasurePrecisionResultActivity_ViewBinding implements Unbinder {
  private MeasurePrecisionResultActivity target;

  public MeasurePrecisionResultActivity_ViewBinding(MeasurePrecisionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeasurePrecisionResultActivity_ViewBinding(MeasurePrecisionResultActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here instead of leaving
    // a null field.
    target.measureLv = Utils.findRequiredViewAsType(source, R.id.act_measure_lv, "field 'measureLv'", ListView.class);
    target.resultView = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultView'", TextView.class);
    target.act_gps_max_result = Utils.findRequiredViewAsType(source, R.id.act_gps_max_result, "field 'act_gps_max_result'", TextView.class);
    target.act_mean_gps_result = Utils.findRequiredViewAsType(source, R.id.act_mean_gps_result, "field 'act_mean_gps_result'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasurePrecisionResultActivity target = this.target;
    // target doubles as the bound flag, so a second unbind is an error rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.measureLv = null;
    target.resultView = null;
    target.act_gps_max_result = null;
    target.act_mean_gps_result = null;
  }
}
