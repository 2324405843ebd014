/*
 * Attaches SelectAddressActivity to its layout. Three views are stored on the activity, and two,
 * the origin image and tv_right, send clicks to the activity's onClick. unbind clears both kinds
 * of binding and may run only once.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of SelectAddressActivity by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  private View viewActSelectAddressOrigin;

  /**
   * tv_right is click-bound only; the activity has no field for it.
   */
  private View viewTvRight;

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;
    View view;
    target.act_select_address_show_address = Utils.findRequiredViewAsType(source, R.id.act_select_address_show_address, "field 'act_select_address_show_address'", TextView.class);
    target.act_select_address_centre = Utils.findRequiredViewAsType(source, R.id.act_select_address_centre, "field 'act_select_address_centre'", ImageView.class);
    // The field name address_origin differs from its id act_select_address_origin; the quoted
    // string names the field for error messages.
    target.address_origin = Utils.findRequiredViewAsType(source, R.id.act_select_address_origin, "field 'address_origin'", ImageView.class);
    // Same id as address_origin, so that image is both stored on the activity and clickable.
    view = Utils.findRequiredView(source, R.id.act_select_address_origin, "method 'onClick'");
    viewActSelectAddressOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_select_address_show_address = null;
    target.act_select_address_centre = null;
    target.address_origin = null;

    viewActSelectAddressOrigin.setOnClickListener(null);
    viewActSelectAddressOrigin = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
