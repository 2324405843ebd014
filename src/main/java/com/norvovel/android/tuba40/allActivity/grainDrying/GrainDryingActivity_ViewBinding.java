/*
 * Binds GrainDryingActivity's views by id, casting each one and assigning it to the matching
 * field. It also wires the three clickable views to the activity's onClick through debouncing
 * listeners. unbind reverses all of this and must be called at most once.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class GrainDryingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private GrainDryingActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View tvLocationView;
  private View tvSwitchView;
  private View tvGrainFactoryButtonView;

  public GrainDryingActivity_ViewBinding(GrainDryingActivity obj) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(obj, obj.getWindow().getDecorView());
  }

  public GrainDryingActivity_ViewBinding(final GrainDryingActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout raises an error whose message names this
    // field.
    target.tv_select_factory = Utils.findRequiredViewAsType(source, R.id.tv_select_factory, "field 'tv_select_factory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onClick'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    // The debouncing listener suppresses repeated clicks delivered in quick succession before
    // forwarding to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'onClick'");
    target.tv_switch = Utils.castView(view, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.act_select_factory_lv = Utils.findRequiredViewAsType(source, R.id.act_select_factory_lv, "field 'act_select_factory_lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_grain_factory_button, "field 'tv_grain_factory_button' and method 'onClick'");
    target.tv_grain_factory_button = Utils.castView(view, R.id.tv_grain_factory_button, "field 'tv_grain_factory_button'", TextView.class);
    tvGrainFactoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_plate_number = Utils.findRequiredViewAsType(source, R.id.et_plate_number, "field 'et_plate_number'", EditText.class);
  }

  @Override
  public void unbind() {
    GrainDryingActivity target = this.target;
    // Guards against double unbinding, since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_factory = null;
    target.tv_location = null;
    target.tv_switch = null;
    target.act_select_factory_lv = null;
    target.tv_grain_factory_button = null;
    target.et_plate_number = null;

    // Detaching listeners drops their references to the activity so it can be collected after
    // unbind.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    tvGrainFactoryButtonView.setOnClickListener(null);
    tvGrainFactoryButtonView = null;
  }
}
