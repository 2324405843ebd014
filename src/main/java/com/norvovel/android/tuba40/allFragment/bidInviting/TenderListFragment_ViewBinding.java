/*
 * Binds the single list view in the tender list fragment's layout to its field, and clears it on
 * unbind.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class TenderListFragment_ViewBinding implements Unbinder {
  private TenderListFragment target;

  public TenderListFragment_ViewBinding(TenderListFragment target, View source) {
    this.target = target;
    target.mListModeLv = Utils.findRequiredViewAsType(source, R.id.mListModeLv, "field 'mListModeLv'", ListView.class);
  }

  @Override
  public void unbind() {
    TenderListFragment target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListModeLv = null;
  }
}
