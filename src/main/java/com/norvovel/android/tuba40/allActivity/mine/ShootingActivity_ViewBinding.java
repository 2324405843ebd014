/*
 * Binds ShootingActivity's camera view field to the JCameraView with id jcameraview, found under
 * the window's decor view or under a given root. findRequiredViewAsType throws if that view is
 * missing or has another type.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.norvovel.android.tuba40.R;

public class ShootingActivity_ViewBinding implements Unbinder {
  private ShootingActivity target;

  public ShootingActivity_ViewBinding(ShootingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShootingActivity_ViewBinding(ShootingActivity target, View source) {
    this.target = target;

    target.mJCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'mJCameraView'", JCameraView.class);
  }

  @Override
  public void unbind() {
    ShootingActivity target = this.target;
    // The target is cleared before the field is, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJCameraView = null;
  }
}
