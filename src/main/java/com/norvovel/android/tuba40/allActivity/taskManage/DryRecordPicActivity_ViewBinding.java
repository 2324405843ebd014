/*
 * Binds DryRecordPicActivity's list view from the activity's decor view, or from a given root
 * view, and clears that binding again on unbind.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class DryRecordPicActivity_ViewBinding implements Unbinder {
  private DryRecordPicActivity target;

  public DryRecordPicActivity_ViewBinding(DryRecordPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DryRecordPicActivity_ViewBinding(DryRecordPicActivity target, View source) {
    this.target = target;

    // Fails at once if the layout has no view with this id of type ListView.
    target.act_scene_forensics_lv = Utils.findRequiredViewAsType(source, R.id.act_scene_forensics_lv, "field 'act_scene_forensics_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    DryRecordPicActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_scene_forensics_lv = null;
  }
}
