/*
 * Connects FarmerDirectorySendPhotoActivity's annotated fields and click handler to its layout
 * views, and clears them again on unbind. The one-argument constructor looks views up in the
 * window's decor view. Both constructors route clicks on tv_left and tv_right through
 * DebouncingOnClickListener to target.OnClick, which tells the two apart by view id.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;

public class FarmerDirectorySendPhotoActivity_ViewBinding implements Unbinder {
  private FarmerDirectorySendPhotoActivity target;

  /**
   * Held only so unbind can remove the click listener; tv_right has no field on the activity, so
   * only its view is kept here.
   */
  private View tvLeftView;

  private View tvRightView;

  public FarmerDirectorySendPhotoActivity_ViewBinding(FarmerDirectorySendPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmerDirectorySendPhotoActivity_ViewBinding(final FarmerDirectorySendPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'OnClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.sendPhotoExpln = Utils.findRequiredViewAsType(source, R.id.send_photo_expln, "field 'sendPhotoExpln'", EditText.class);
    target.cropsGv = Utils.findRequiredViewAsType(source, R.id.act_farmer_directory_send_photo_add_view_gv, "field 'cropsGv'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'OnClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FarmerDirectorySendPhotoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.sendPhotoExpln = null;
    target.cropsGv = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
