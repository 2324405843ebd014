/*
 * Binds the views of the machine address selection screen into fields of a
 * MachineSelectAddressActivity, and sends clicks on the province layout and on the tv_right view
 * to its onViewClicked. The constructor fills the fields and attaches debounced listeners. unbind
 * may run only once: it nulls those fields and detaches the listeners, so it must come after the
 * constructor and must not be called twice.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Holds the activity until unbind runs; a null target marks the bindings as already cleared.
 */
public class MachineSelectAddressActivity_ViewBinding implements Unbinder {
  private MachineSelectAddressActivity target;

  /**
   * The province layout view, kept so unbind can remove its click listener.
   */
  private View view2131296702;

  /**
   * The tv_right view, kept for the same reason; it has a click listener but no field in the
   * activity.
   */
  private View view2131297615;

  public MachineSelectAddressActivity_ViewBinding(MachineSelectAddressActivity target) {
    // Uses the window's decor view as the root, so every looked-up id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MachineSelectAddressActivity_ViewBinding(final MachineSelectAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvTimeSlot = Utils.findRequiredViewAsType(source, R.id.machine_select_address_time_slot_rv, "field 'mRvTimeSlot'", RecyclerView.class);
    target.mRvReleaseScope = Utils.findRequiredViewAsType(source, R.id.machine_select_address_chose_province_rv, "field 'mRvReleaseScope'", RecyclerView.class);
    target.mTvChoseProvince = Utils.findRequiredViewAsType(source, R.id.machine_select_address_chose_province_tv, "field 'mTvChoseProvince'", TextView.class);
    // This view both fills mLayoutChoseProvince and gets a click listener, so it is looked up once
    // and then cast separately.
    view = Utils.findRequiredView(source, R.id.machine_select_address_chose_province_layout, "field 'mLayoutChoseProvince' and method 'onViewClicked'");
    target.mLayoutChoseProvince = Utils.castView(view, R.id.machine_select_address_chose_province_layout, "field 'mLayoutChoseProvince'", LinearLayout.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvChoseCity = Utils.findRequiredViewAsType(source, R.id.machine_select_address_chose_city_rv, "field 'mRvChoseCity'", RecyclerView.class);
    target.mLayoutCost = Utils.findRequiredViewAsType(source, R.id.machine_select_address_cost_layout, "field 'mLayoutCost'", LinearLayout.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.machine_select_address_cost_tv, "field 'mTvCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachineSelectAddressActivity target = this.target;
    // A second unbind fails here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTimeSlot = null;
    target.mRvReleaseScope = null;
    target.mTvChoseProvince = null;
    target.mLayoutChoseProvince = null;
    target.mRvChoseCity = null;
    target.mLayoutCost = null;
    target.mTvCost = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // anonymous listeners, which reference the activity.
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
  }
}
