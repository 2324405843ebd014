/*
 * Connects an EmergencyFragment to its inflated layout. The constructor looks up each required
 * view by id, stores six of them in the fragment's fields, and routes clicks on five views to the
 * fragment's onViewClicked through debouncing listeners. unbind() reverses this: it nulls those
 * fields and detaches the listeners. It must run once and only after the constructor, because a
 * second call throws IllegalStateException.
 */
package com.norvovel.android.tuba40.allFragment.emergency;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class EmergencyFragment_ViewBinding implements Unbinder {
  private EmergencyFragment target;

  /**
   * Only views that carry a click listener are kept here, so that unbind() can detach those
   * listeners; views that are only read need no reference.
   */
  private View frgAuctionModeCbView;
  private View frgAuctionAllView;
  private View frgAuctionGuaranteeView;
  private View frgAuctionProductView;
  private View frgAuctionImgInfoView;

  public EmergencyFragment_ViewBinding(final EmergencyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the layout has
    // no view with this id. A layout change therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.frg_auction_mode_cb, "field 'frgAuctionModeCb' and method 'onViewClicked'");
    // castView then throws IllegalStateException if that view isn't a CheckBox.
    target.frgAuctionModeCb = Utils.castView(view, R.id.frg_auction_mode_cb, "field 'frgAuctionModeCb'", CheckBox.class);
    frgAuctionModeCbView = view;
    // DebouncingOnClickListener blocks clicks on every such listener until the main thread runs
    // again, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frg_auction_guarantee_cb = Utils.findRequiredViewAsType(source, R.id.frg_auction_guarantee_cb, "field 'frg_auction_guarantee_cb'", CheckBox.class);
    target.frg_auction_product_cb = Utils.findRequiredViewAsType(source, R.id.frg_auction_product_cb, "field 'frg_auction_product_cb'", CheckBox.class);
    target.frg_auction_tv_title = Utils.findRequiredViewAsType(source, R.id.frg_auction_tv_title, "field 'frg_auction_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frg_auction_all, "field 'frg_auction_all' and method 'onViewClicked'");
    target.frg_auction_all = Utils.castView(view, R.id.frg_auction_all, "field 'frg_auction_all'", CheckBox.class);
    frgAuctionAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frg_auction_tv_location = Utils.findRequiredViewAsType(source, R.id.frg_auction_tv_location, "field 'frg_auction_tv_location'", TextView.class);
    // Bound only for its click, with no fragment field. The CheckBox that the fragment keeps is
    // the separate frg_auction_guarantee_cb.
    view = Utils.findRequiredView(source, R.id.frg_auction_guarantee, "method 'onViewClicked'");
    frgAuctionGuaranteeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_auction_product, "method 'onViewClicked'");
    frgAuctionProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_auction_img_info, "method 'onViewClicked'");
    frgAuctionImgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmergencyFragment target = this.target;
    // The first call nulls target, so a second unbind() stops here instead of using views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frgAuctionModeCb = null;
    target.frg_auction_guarantee_cb = null;
    target.frg_auction_product_cb = null;
    target.frg_auction_tv_title = null;
    target.frg_auction_all = null;
    target.frg_auction_tv_location = null;

    // Removing the listeners drops the captured fragment from views that may outlive it.
    frgAuctionModeCbView.setOnClickListener(null);
    frgAuctionModeCbView = null;
    frgAuctionAllView.setOnClickListener(null);
    frgAuctionAllView = null;
    frgAuctionGuaranteeView.setOnClickListener(null);
    frgAuctionGuaranteeView = null;
    frgAuctionProductView.setOnClickListener(null);
    frgAuctionProductView = null;
    frgAuctionImgInfoView.setOnClickListener(null);
    frgAuctionImgInfoView = null;
  }
}
