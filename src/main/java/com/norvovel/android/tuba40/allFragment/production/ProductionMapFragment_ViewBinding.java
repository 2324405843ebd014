/*
 * Wires three clickable views of ProductionMapFragment to its single onClick through debounced
 * listeners, and binds no view fields. The views are kept so that unbind can detach their
 * listeners, and a second unbind throws.
 */
package com.norvovel.android.tuba40.allFragment.production;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of ProductionMapFragment by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class ProductionMapFragment_ViewBinding implements Unbinder {
  private ProductionMapFragment target;

  private View viewFrgBidInvitingBackOrigin;

  private View viewFrgBidInvitingTaskManage;

  private View viewFrgBidInvitingWant;

  /**
   * The lookups run in the order below and throw at the first missing id. Listeners already set on
   * earlier views stay attached, because no binding object is returned that could unbind them.
   */
  public ProductionMapFragment_ViewBinding(final ProductionMapFragment target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.frg_bid_inviting_back_origin, "method 'onClick'");
    viewFrgBidInvitingBackOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_bid_inviting_task_manage, "method 'onClick'");
    viewFrgBidInvitingTaskManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_bid_inviting_want, "method 'onClick'");
    viewFrgBidInvitingWant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductionMapFragment target = this.target;
    // target doubles as the bound flag. Nulling it before detaching means a repeat call throws
    // here rather than dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching stops these views from holding the captured fragment or calling its onClick after
    // unbind.
    viewFrgBidInvitingBackOrigin.setOnClickListener(null);
    viewFrgBidInvitingBackOrigin = null;
    viewFrgBidInvitingTaskManage.setOnClickListener(null);
    viewFrgBidInvitingTaskManage = null;
    viewFrgBidInvitingWant.setOnClickListener(null);
    viewFrgBidInvitingWant = null;
  }
}
