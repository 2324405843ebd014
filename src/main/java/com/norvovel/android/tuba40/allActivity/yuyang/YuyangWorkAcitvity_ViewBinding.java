/*
 * Looks up eight views for YuyangWorkAcitvity in a view tree and stores them in the activity's
 * fields. These are an ImageView, the camera preview frame, four TextViews (including start, pause
 * and finish) and two ConstraintLayout Groups. The one-argument constructor uses the window's
 * decor view as the root. unbind nulls every field, so the activity stops holding view references.
 * Each lookup is required, so a layout that lacks any of these ids, or gives one a different type,
 * fails at binding.
 */
package com.norvovel.android.tuba40.allActivity.yuyang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.camera.stream.view.CameraPreviewFrameView;
import com.norvovel.android.tuba40.R;

public class YuyangWorkAcitvity_ViewBinding implements Unbinder {
  private YuyangWorkAcitvity target;

  @UiThread
  public YuyangWorkAcitvity_ViewBinding(YuyangWorkAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuyangWorkAcitvity_ViewBinding(YuyangWorkAcitvity target, View source) {
    this.target = target;

    target.mImgDjs = Utils.findRequiredViewAsType(source, R.id.img_djs, "field 'mImgDjs'", ImageView.class);
    target.mTvYuyangIng = Utils.findRequiredViewAsType(source, R.id.tv_yuyang_ing, "field 'mTvYuyangIng'", TextView.class);
    target.mCameraPreview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'mCameraPreview'", CameraPreviewFrameView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'mTvPause'", TextView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    // A ConstraintLayout Group sets the visibility of all the views it references at once, so the
    // activity can show or hide a whole set through one field.
    target.mGroupImage = Utils.findRequiredViewAsType(source, R.id.group_image, "field 'mGroupImage'", Group.class);
    target.mGroupButtom = Utils.findRequiredViewAsType(source, R.id.group_button, "field 'mGroupButtom'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyangWorkAcitvity target = this.target;
    // The same one-shot rule applies: a second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so any new binding needs a matching
    // line.
    target.mImgDjs = null;
    target.mTvYuyangIng = null;
    target.mCameraPreview = null;
    target.mTvStart = null;
    target.mTvPause = null;
    target.mTvFinish = null;
    target.mGroupImage = null;
    target.mGroupButtom = null;
  }
}
