/*
 * Connects SelfBookingFragment to its layout. The constructor finds the four annotated views in
 * the source view and stores them in the fragment's fields, then routes clicks on three views to
 * the fragment's single onClick. unbind reverses both steps.
 */
package com.norvovel.android.tuba40.selfbooking;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelfBookingFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind call fails.
   */
  private SelfBookingFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View view7f080ed9;

  private View view7f080ed8;

  private View view7f080e23;

  public SelfBookingFragment_ViewBinding(final SelfBookingFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view has another type.
    target.work_lr_top = Utils.findRequiredViewAsType(source, R.id.work_lr_top, "field 'work_lr_top'", LinearLayout.class);
    target.time_item_tv = Utils.findRequiredViewAsType(source, R.id.time_item_tv, "field 'time_item_tv'", TextView.class);
    target.time_item_img_list = Utils.findRequiredViewAsType(source, R.id.time_item_img_list, "field 'time_item_img_list'", ImageView.class);
    target.toreserve_fl_content = Utils.findRequiredViewAsType(source, R.id.toreserve_fl_content, "field 'toreserve_fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.time_item_lr_service, "method 'onClick'");
    view7f080ed9 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view on, and onClick
    // then picks its case by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_item_lr_list, "method 'onClick'");
    view7f080ed8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_item_tv, "method 'onClick'");
    view7f080e23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelfBookingFragment target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.work_lr_top = null;
    target.time_item_tv = null;
    target.time_item_img_list = null;
    target.toreserve_fl_content = null;

    // Detaching the listeners stops these views from keeping a reference to the fragment after
    // unbinding.
    view7f080ed9.setOnClickListener(null);
    view7f080ed9 = null;
    view7f080ed8.setOnClickListener(null);
    view7f080ed8 = null;
    view7f080e23.setOnClickListener(null);
    view7f080e23 = null;
  }
}
