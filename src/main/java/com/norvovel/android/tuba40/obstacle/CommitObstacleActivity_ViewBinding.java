/*
 * Fills the four view fields of a CommitObstacleActivity with views looked up by their layout ids,
 * and clears them again in unbind. The one-argument constructor searches the activity's decor
 * view, and the two-argument one searches any given root. An instance can unbind only once.
 */
package com.norvovel.android.tuba40.obstacle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the annotated view fields of CommitObstacleActivity to views found by their layout ids.
 */
public class CommitObstacleActivity_ViewBinding implements Unbinder {
  private CommitObstacleActivity target;

  public CommitObstacleActivity_ViewBinding(CommitObstacleActivity target) {
    // The decor view is the search root here, so this constructor only finds the views after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CommitObstacleActivity_ViewBinding(CommitObstacleActivity target, View source) {
    this.target = target;

    target.et_obstacle_name = Utils.findRequiredViewAsType(source, R.id.et_obstacle_name, "field 'et_obstacle_name'", EditText.class);
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
    target.bt_cancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    target.iv_obstacle = Utils.findRequiredViewAsType(source, R.id.iv_obstacle, "field 'iv_obstacle'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommitObstacleActivity target = this.target;
    // The first call nulls target, so a second unbind on the same binding throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once they are no longer
    // used.
    target.et_obstacle_name = null;
    target.bt_submit = null;
    target.bt_cancel = null;
    target.iv_obstacle = null;
  }
}
