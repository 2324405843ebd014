/*
 * Binds views from a SeletePlateActivity layout to that activity's fields, and later clears them.
 * Either constructor sets every field from the view tree before the activity uses them. A later
 * call to unbind sets them all back to null and marks the binding as finished. The activity field
 * is the only shared state, and unbind may run just once.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.glide.CircleImageView;
import com.kyleduo.switchbutton.SwitchButton;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

public class SeletePlateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards is the signal that the bindings were
   * already cleared.
   */
  private SeletePlateActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public SeletePlateActivity_ViewBinding(SeletePlateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds a view by id under source and casts it to the given class; in ButterKnife a
   * missing view or a wrong type throws IllegalStateException, with the quoted description naming
   * the field.
   */
  public SeletePlateActivity_ViewBinding(SeletePlateActivity target, View source) {
    this.target = target;

    // Fields are assigned directly on the activity, so none of them can be private there.
    target.mMachineLv = Utils.findRequiredViewAsType(source, R.id.machine_details_lv, "field 'mMachineLv'", ListViewForScrollView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.machine_details_head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.machine_details_name_tv, "field 'mNameTv'", TextView.class);
    target.mJobTv = Utils.findRequiredViewAsType(source, R.id.machine_details_job_tv, "field 'mJobTv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.machine_details_time_tv, "field 'time_tv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.machine_details_address_tv, "field 'mAddressTv'", TextView.class);
    target.mUpdateTv = Utils.findRequiredViewAsType(source, R.id.machine_details_update_tv, "field 'mUpdateTv'", TextView.class);
    target.identity_liner = Utils.findRequiredViewAsType(source, R.id.machine_details_identity_liner, "field 'identity_liner'", LinearLayout.class);
    target.identity_status_tv = Utils.findRequiredViewAsType(source, R.id.machine_details_identity_status_tv, "field 'identity_status_tv'", TextView.class);
    target.identity_switch_tv = Utils.findRequiredViewAsType(source, R.id.machine_details_identity_switch_tv, "field 'identity_switch_tv'", TextView.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.machine_details_delete_tv, "field 'mDeleteTv'", TextView.class);
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.machine_details_add_tv, "field 'mAddTv'", TextView.class);
    target.mOptionLayout = Utils.findRequiredViewAsType(source, R.id.machine_details_option_layout, "field 'mOptionLayout'", LinearLayout.class);
    target.mCollectCbx = Utils.findRequiredViewAsType(source, R.id.machine_details_collect_cbx, "field 'mCollectCbx'", CheckBox.class);
    target.machine_details_set = Utils.findRequiredViewAsType(source, R.id.machine_details_set, "field 'machine_details_set'", LinearLayout.class);
    // The ids here pair a TextView with a SwitchButton three times (now, tom, aftom), followed by
    // a separate scheduling switch.
    target.now_machine = Utils.findRequiredViewAsType(source, R.id.machine_details_free_now_machine, "field 'now_machine'", TextView.class);
    target.free_now = Utils.findRequiredViewAsType(source, R.id.machine_details_free_now, "field 'free_now'", SwitchButton.class);
    target.tom_machine = Utils.findRequiredViewAsType(source, R.id.machine_details_free_tom_machine, "field 'tom_machine'", TextView.class);
    target.free_tom = Utils.findRequiredViewAsType(source, R.id.machine_details_free_tom, "field 'free_tom'", SwitchButton.class);
    target.aftom_machine = Utils.findRequiredViewAsType(source, R.id.machine_details_free_aftom_machine, "field 'aftom_machine'", TextView.class);
    target.free_aftom = Utils.findRequiredViewAsType(source, R.id.machine_details_free_aftom, "field 'free_aftom'", SwitchButton.class);
    target.scheduling_switch_bt = Utils.findRequiredViewAsType(source, R.id.machine_details_scheduling_switch, "field 'scheduling_switch_bt'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing, so a second unbind throws
    // instead of silently clearing twice.
    SeletePlateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view references; any code in the activity that reads these
    // fields after unbind gets null.
    target.mMachineLv = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mJobTv = null;
    target.time_tv = null;
    target.mAddressTv = null;
    target.mUpdateTv = null;
    target.identity_liner = null;
    target.identity_status_tv = null;
    target.identity_switch_tv = null;
    target.mDeleteTv = null;
    target.mAddTv = null;
    target.mOptionLayout = null;
    target.mCollectCbx = null;
    target.machine_details_set = null;
    target.now_machine = null;
    target.free_now = null;
    target.tom_machine = null;
    target.free_tom = null;
    target.aftom_machine = null;
    target.free_aftom = null;
    target.scheduling_switch_bt = null;
  }
}
