/*
 * ButterKnife binding for the first record fragment. The constructor finds the view with id
 * rv_item in the given root and stores it in the fragment's rv_item field, throwing if that view
 * is missing or is not a RecyclerView. unbind drops the reference again.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class LiveBroadcastApplyRecordFrag1_ViewBinding implements Unbinder {
  private LiveBroadcastApplyRecordFrag1 target;

  public LiveBroadcastApplyRecordFrag1_ViewBinding(LiveBroadcastApplyRecordFrag1 target,
      View source) {
    this.target = target;

    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveBroadcastApplyRecordFrag1 target = this.target;
    // Nulling target before the field makes a second unbind call fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_item = null;
  }
}
