/*
 * Finds the required TextView act_look_forensic_photo_tv under a root view and assigns it to the
 * activity's field; unbind clears both that field and the stored target.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class LookForensicPhotoNewActivity_ViewBinding implements Unbinder {
  private LookForensicPhotoNewActivity target;

  public LookForensicPhotoNewActivity_ViewBinding(LookForensicPhotoNewActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public LookForensicPhotoNewActivity_ViewBinding(LookForensicPhotoNewActivity target, View source) {
    this.target = target;

    target.act_look_forensic_photo_tv = Utils.findRequiredViewAsType(source, R.id.act_look_forensic_photo_tv, "field 'act_look_forensic_photo_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LookForensicPhotoNewActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_look_forensic_photo_tv = null;
  }
}
