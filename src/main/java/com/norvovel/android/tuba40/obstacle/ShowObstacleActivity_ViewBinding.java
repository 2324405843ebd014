/*
 * Looks up the five views of ShowObstacleActivity by id, assigns them to its fields, and sets them
 * back to null on unbind. ButterKnife's findRequiredViewAsType fails when a view is missing or has
 * another type, and the quoted field description identifies the failing field.
 */
package com.norvovel.android.tuba40.obstacle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ShowObstacleActivity_ViewBinding implements Unbinder {
  private ShowObstacleActivity target;

  public ShowObstacleActivity_ViewBinding(ShowObstacleActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShowObstacleActivity_ViewBinding(ShowObstacleActivity target, View source) {
    this.target = target;

    target.tv_obstacle_name = Utils.findRequiredViewAsType(source, R.id.tv_obstacle_name, "field 'tv_obstacle_name'", TextView.class);
    target.iv_obstacle = Utils.findRequiredViewAsType(source, R.id.iv_obstacle, "field 'iv_obstacle'", ImageView.class);
    target.bt_cancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    target.bt_delete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'bt_delete'", Button.class);
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
  }

  @Override
  public void unbind() {
    ShowObstacleActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are cleared, so the binding keeps
    // no reference to it afterward.
    this.target = null;

    target.tv_obstacle_name = null;
    target.iv_obstacle = null;
    target.bt_cancel = null;
    target.bt_delete = null;
    target.bt_submit = null;
  }
}
