/*
 * Binds a PhotoNavActivity's take view to its act_photo_nav_take field and sends debounced clicks
 * on it to the activity's onClick; unbind clears both and works only once.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class PhotoNavActivity_ViewBinding implements Unbinder {
  private PhotoNavActivity target;

  private View viewActPhotoNavTake;

  public PhotoNavActivity_ViewBinding(PhotoNavActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoNavActivity_ViewBinding(final PhotoNavActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the message names both uses.
    view = Utils.findRequiredView(source, R.id.act_photo_nav_take, "field 'act_photo_nav_take' and method 'onClick'");
    // castView fails unless the found view is a TextView.
    target.act_photo_nav_take = Utils.castView(view, R.id.act_photo_nav_take, "field 'act_photo_nav_take'", TextView.class);
    viewActPhotoNavTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoNavActivity target = this.target;
    // A repeat call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_photo_nav_take = null;

    viewActPhotoNavTake.setOnClickListener(null);
    viewActPhotoNavTake = null;
  }
}
