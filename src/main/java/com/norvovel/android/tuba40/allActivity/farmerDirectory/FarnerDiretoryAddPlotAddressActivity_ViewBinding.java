/*
 * Binds the add-plot-address screen's views to fields on the activity and sends clicks on three
 * views to the activity's onClick. The constructor looks up each view by id, casts the stored
 * ones, and keeps the clickable views in its own fields so unbind can detach their listeners.
 * Build it once the layout is in place; unbind undoes everything and may run only once.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

public class FarnerDiretoryAddPlotAddressActivity_ViewBinding implements Unbinder {
  private FarnerDiretoryAddPlotAddressActivity target;

  private View addressTvView;

  private View addressSaveView;

  private View tvRightView;

  public FarnerDiretoryAddPlotAddressActivity_ViewBinding(FarnerDiretoryAddPlotAddressActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    // Every lookup below fails if its id is missing from the layout.
    this(target, target.getWindow().getDecorView());
  }

  public FarnerDiretoryAddPlotAddressActivity_ViewBinding(final FarnerDiretoryAddPlotAddressActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_farmer_directory_add_plot_address_tv, "field 'address_tv' and method 'onClick'");
    target.address_tv = Utils.castView(view, R.id.act_farmer_directory_add_plot_address_tv, "field 'address_tv'", TextView.class);
    addressTvView = view;
    // The debouncing listener turns rapid repeated taps into a single onClick call on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address_detailed_ed = Utils.findRequiredViewAsType(source, R.id.act_farmer_directory_add_plot_address_detailed_ed, "field 'address_detailed_ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_farmer_directory_add_plot_address_save, "field 'address_save' and method 'onClick'");
    target.address_save = Utils.castView(view, R.id.act_farmer_directory_add_plot_address_save, "field 'address_save'", TextView.class);
    addressSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address_lv = Utils.findRequiredViewAsType(source, R.id.act_farmer_directory_add_plot_address_lv, "field 'address_lv'", ListViewForScrollView.class);
    // The tv_right view has no field on the activity; it is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FarnerDiretoryAddPlotAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails the null check above.
    this.target = null;

    target.address_tv = null;
    target.address_detailed_ed = null;
    target.address_save = null;
    target.address_lv = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the view
    // no longer holds it.
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    addressSaveView.setOnClickListener(null);
    addressSaveView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
