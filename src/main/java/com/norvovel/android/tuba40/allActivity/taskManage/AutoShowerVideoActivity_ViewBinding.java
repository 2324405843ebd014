/*
 * Butterknife binding for AutoShowerVideoActivity: it looks up the required list view under the
 * activity's decor view, or under a given root, and assigns it to the activity's field. unbind
 * nulls the field and clears the target, so a second unbind throws IllegalStateException.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AutoShowerVideoActivity_ViewBinding implements Unbinder {
  private AutoShowerVideoActivity target;

  public AutoShowerVideoActivity_ViewBinding(AutoShowerVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoShowerVideoActivity_ViewBinding(AutoShowerVideoActivity target, View source) {
    this.target = target;

    target.act_scene_forensics_lv = Utils.findRequiredViewAsType(source, R.id.act_scene_forensics_lv, "field 'act_scene_forensics_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    AutoShowerVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_scene_forensics_lv = null;
  }
}
