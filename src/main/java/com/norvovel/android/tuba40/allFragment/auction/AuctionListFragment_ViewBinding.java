/*
 * Binds mListModeLv to its layout view on construction and clears that field in unbind.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AuctionListFragment_ViewBinding implements Unbinder {
  private AuctionListFragment target;

  public AuctionListFragment_ViewBinding(AuctionListFragment target, View source) {
    this.target = target;

    target.mListModeLv = Utils.findRequiredViewAsType(source, R.id.mListModeLv, "field 'mListModeLv'", ListView.class);
  }

  @Override
  public void unbind() {
    AuctionListFragment target = this.target;
    // unbind works once; a second call throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListModeLv = null;
  }
}
