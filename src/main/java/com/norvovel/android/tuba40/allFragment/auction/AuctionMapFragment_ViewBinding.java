/*
 * Binds AuctionMapFragment with ButterKnife. Three views are found by required id lookup and get
 * debounced click listeners that all call the fragment's onViewClicked(View); none of these views
 * is stored in the fragment's fields. unbind clears the target, detaches the three listeners, and
 * throws if it is called again.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AuctionMapFragment_ViewBinding implements Unbinder {
  private AuctionMapFragment target;

  private View frgAuctionBackOriginView;
  private View frgAuctionWantView;
  private View frgAuctionTaskManageView;

  public AuctionMapFragment_ViewBinding(final AuctionMapFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception that is thrown when this id is absent from
    // the fragment's layout.
    view = Utils.findRequiredView(source, R.id.frg_auction_back_origin, "method 'onViewClicked'");
    frgAuctionBackOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_auction_want, "method 'onViewClicked'");
    frgAuctionWantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_auction_task_manage, "method 'onViewClicked'");
    frgAuctionTaskManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuctionMapFragment target = this.target;
    // A null target means unbind already ran; the check keeps the listener fields, which are
    // nulled below, from being dereferenced a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    frgAuctionBackOriginView.setOnClickListener(null);
    frgAuctionBackOriginView = null;
    frgAuctionWantView.setOnClickListener(null);
    frgAuctionWantView = null;
    frgAuctionTaskManageView.setOnClickListener(null);
    frgAuctionTaskManageView = null;
  }
}
