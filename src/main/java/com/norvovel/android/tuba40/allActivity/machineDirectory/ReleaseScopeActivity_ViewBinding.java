/*
 * Finds the activity's two text views and its city list in the view tree, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ReleaseScopeActivity_ViewBinding implements Unbinder {
  private ReleaseScopeActivity target;

  public ReleaseScopeActivity_ViewBinding(ReleaseScopeActivity target) {
    // Searches the activity's whole window, through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseScopeActivity_ViewBinding(ReleaseScopeActivity target, View source) {
    this.target = target;

    // A required lookup, so a missing id or a wrong view type fails here instead of leaving the
    // field null.
    target.mTimeSlotTv = Utils.findRequiredViewAsType(source, R.id.release_scope_time_slot_tv, "field 'mTimeSlotTv'", TextView.class);
    target.mProvinceTv = Utils.findRequiredViewAsType(source, R.id.release_scope, "field 'mProvinceTv'", TextView.class);
    target.mRvChoseCity = Utils.findRequiredViewAsType(source, R.id.release_scope_province_rv, "field 'mRvChoseCity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleaseScopeActivity target = this.target;
    // A second call to unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeSlotTv = null;
    target.mProvinceTv = null;
    target.mRvChoseCity = null;
  }
}
