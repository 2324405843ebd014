/*
 * Binds the activity's ListView field by looking up act_scene_forensics_lv in the given root view,
 * or in the window's decor view for the one-argument constructor. unbind nulls that field and
 * throws if it is called a second time.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AutoShowerPicActivity_ViewBinding implements Unbinder {
  private AutoShowerPicActivity target;

  public AutoShowerPicActivity_ViewBinding(AutoShowerPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoShowerPicActivity_ViewBinding(AutoShowerPicActivity target, View source) {
    this.target = target;

    target.act_scene_forensics_lv = Utils.findRequiredViewAsType(source, R.id.act_scene_forensics_lv, "field 'act_scene_forensics_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    AutoShowerPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_scene_forensics_lv = null;
  }
}
