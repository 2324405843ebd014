/*
 * Binds the address-select screen's list view and save button from a root view, and sends
 * save-button clicks to the activity's onClick through a DebouncingOnClickListener. The
 * constructor must run before unbind, and unbind may run only once: it nulls the activity's list
 * field, detaches the listener and drops its own references, and a second call throws
 * IllegalStateException.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class MachineForecastOrderAddressSelectActivity_ViewBinding implements Unbinder {
  private MachineForecastOrderAddressSelectActivity target;

  /**
   * Holds the save button so unbind can remove its click listener; the activity keeps no field for
   * this button.
   */
  private View view7f080181;

  public MachineForecastOrderAddressSelectActivity_ViewBinding(MachineForecastOrderAddressSelectActivity target) {
    // With no root view given, the window's decor view is the root, so every lookup searches the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MachineForecastOrderAddressSelectActivity_ViewBinding(final MachineForecastOrderAddressSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // ListView, so a layout change shows up here at bind time.
    target.address_lv = Utils.findRequiredViewAsType(source, R.id.act_machine_forecast_order_address_select_lv, "field 'address_lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.act_machine_forecast_order_address_select_save, "method 'onClick'");
    view7f080181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachineForecastOrderAddressSelectActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails fast rather than
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_lv = null;

    view7f080181.setOnClickListener(null);
    view7f080181 = null;
  }
}
