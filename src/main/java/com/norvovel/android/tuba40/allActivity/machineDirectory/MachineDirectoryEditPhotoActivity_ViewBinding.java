/*
 * Binds the photo grid of the photo editing activity with ButterKnife, searching from the window's
 * decor view. unbind clears that field and throws if it is called a second time.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;

public class MachineDirectoryEditPhotoActivity_ViewBinding implements Unbinder {
  private MachineDirectoryEditPhotoActivity target;

  public MachineDirectoryEditPhotoActivity_ViewBinding(MachineDirectoryEditPhotoActivity target) {
    // The decor view is the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MachineDirectoryEditPhotoActivity_ViewBinding(MachineDirectoryEditPhotoActivity target,
      View source) {
    this.target = target;

    target.closeViewGv = Utils.findRequiredViewAsType(source, R.id.act_announcement_publish_view_gv, "field 'closeViewGv'", ScrollGridView.class);
  }

  @Override
  public void unbind() {
    MachineDirectoryEditPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeViewGv = null;
  }
}
