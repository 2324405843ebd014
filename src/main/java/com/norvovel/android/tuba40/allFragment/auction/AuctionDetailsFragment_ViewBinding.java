/*
 * Binds the list and the empty view of AuctionDetailsFragment from the inflated layout, failing
 * fast if either id is missing or has a different view type, and clears both fields when unbind is
 * called.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AuctionDetailsFragment_ViewBinding implements Unbinder {
  private AuctionDetailsFragment target;

  public AuctionDetailsFragment_ViewBinding(AuctionDetailsFragment target, View source) {
    this.target = target;

    target.frg_order_details_rv = Utils.findRequiredViewAsType(source, R.id.frg_order_details_rv, "field 'frg_order_details_rv'", RecyclerView.class);
    target.frg_order_details_empty = Utils.findRequiredViewAsType(source, R.id.frg_order_details_empty, "field 'frg_order_details_empty'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AuctionDetailsFragment target = this.target;
    // Unbinding twice is rejected, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frg_order_details_rv = null;
    target.frg_order_details_empty = null;
  }
}
