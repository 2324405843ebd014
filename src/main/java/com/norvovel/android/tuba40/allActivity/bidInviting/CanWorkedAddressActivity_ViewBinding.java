/*
 * Wires CanWorkedAddressActivity to its layout. The constructor fills the activity's list field
 * and attaches a click forwarder to the tv_right view, and unbind reverses both. The binding must
 * be built after the activity's content view is set, and it can be unbound only once.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of CanWorkedAddressActivity by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class CanWorkedAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is what makes a second unbind call throw.
   */
  private CanWorkedAddressActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the tv_right view has no field on
   * the activity.
   */
  private View viewTvRight;

  public CanWorkedAddressActivity_ViewBinding(CanWorkedAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CanWorkedAddressActivity_ViewBinding(final CanWorkedAddressActivity target, View source) {
    this.target = target;
    View view;
    target.act_can_worked_address_lv = Utils.findRequiredViewAsType(source, R.id.act_can_worked_address_lv, "field 'act_can_worked_address_lv'", ListView.class);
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
    CanWorkedAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_can_worked_address_lv = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
