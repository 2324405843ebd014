/*
 * Looks up view_easyrecycler in the given root when constructed and assigns it to the fragment's
 * recycler field. unbind clears that field and the target reference. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.norvovel.android.tuba40.selfbooking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.easyrecyclerview.EasyRecyclerView;
import com.norvovel.android.tuba40.R;

public class SelfBookListFragment_ViewBinding implements Unbinder {
  private SelfBookListFragment target;

  public SelfBookListFragment_ViewBinding(SelfBookListFragment target, View source) {
    this.target = target;

    target.mEasyRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_easyrecycler, "field 'mEasyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelfBookListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEasyRecyclerView = null;
  }
}
