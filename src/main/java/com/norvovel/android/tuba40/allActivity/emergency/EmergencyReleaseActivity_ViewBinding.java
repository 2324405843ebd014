/*
 * Finds the GridView by id, stores it in the activity's act_emergency_release_gv field, and clears
 * that field again on unbind.
 */
package com.norvovel.android.tuba40.allActivity.emergency;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class EmergencyReleaseActivity_ViewBinding implements Unbinder {
  private EmergencyReleaseActivity target;

  public EmergencyReleaseActivity_ViewBinding(EmergencyReleaseActivity target) {
    // When only the activity is given, the search for views starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyReleaseActivity_ViewBinding(EmergencyReleaseActivity target, View source) {
    this.target = target;

    target.act_emergency_release_gv = Utils.findRequiredViewAsType(source, R.id.act_emergency_release_gv, "field 'act_emergency_release_gv'", GridView.class);
  }

  @Override
  public void unbind() {
    EmergencyReleaseActivity target = this.target;
    // The first unbind sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_emergency_release_gv = null;
  }
}
