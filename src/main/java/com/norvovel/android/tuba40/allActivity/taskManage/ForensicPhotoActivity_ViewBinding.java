/*
 * Connects a ForensicPhotoActivity to its layout. The constructor stores the image and address
 * views in the activity's fields and sends debounced clicks on the use-photo and camera views to
 * the activity's onClick; unbind undoes both. Every lookup is required and fails when the id is
 * absent, so binding must follow setting the layout, and unbind works once.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ForensicPhotoActivity_ViewBinding implements Unbinder {
  private ForensicPhotoActivity target;

  private View viewActForensicPhotoUsePhoto;
  private View viewActForensicPhotoCarmera;

  public ForensicPhotoActivity_ViewBinding(ForensicPhotoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public ForensicPhotoActivity_ViewBinding(final ForensicPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.act_forensic_photo_img = Utils.findRequiredViewAsType(source, R.id.act_forensic_photo_img, "field 'act_forensic_photo_img'", ImageView.class);
    target.act_forensic_photo_address = Utils.findRequiredViewAsType(source, R.id.act_forensic_photo_address, "field 'act_forensic_photo_address'", TextView.class);
    // The message names the click handler, so a missing view is reported against onClick.
    view = Utils.findRequiredView(source, R.id.act_forensic_photo_use_photo, "method 'onClick'");
    // Kept here only so unbind can remove the listener later.
    viewActForensicPhotoUsePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_forensic_photo_carmera, "method 'onClick'");
    viewActForensicPhotoCarmera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForensicPhotoActivity target = this.target;
    // The first call nulls target, so any later call stops here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_forensic_photo_img = null;
    target.act_forensic_photo_address = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewActForensicPhotoUsePhoto.setOnClickListener(null);
    viewActForensicPhotoUsePhoto = null;
    viewActForensicPhotoCarmera.setOnClickListener(null);
    viewActForensicPhotoCarmera = null;
  }
}
