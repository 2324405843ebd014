/*
 * A Butter Knife binder that assigns the activity's caption TextView field from the view tree and
 * clears it again on unbind.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class LookForensicPhotoActivity_ViewBinding implements Unbinder {
  private LookForensicPhotoActivity target;

  @UiThread
  public LookForensicPhotoActivity_ViewBinding(LookForensicPhotoActivity target) {
    // This form binds against the window's decor view, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookForensicPhotoActivity_ViewBinding(LookForensicPhotoActivity target, View source) {
    this.target = target;

    target.act_look_forensic_photo_tv = Utils.findRequiredViewAsType(source, R.id.act_look_forensic_photo_tv, "field 'act_look_forensic_photo_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookForensicPhotoActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_look_forensic_photo_tv = null;
  }
}
