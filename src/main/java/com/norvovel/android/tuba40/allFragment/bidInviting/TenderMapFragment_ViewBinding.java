/*
 * Wires three views of TenderMapFragment to its onClick(View) with debounced listeners and stores
 * one of them, frg_bid_inviting_want, as a TextView field. unbind releases that field and all
 * three listeners in one call and refuses a second call.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of TenderMapFragment by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class TenderMapFragment_ViewBinding implements Unbinder {
  private TenderMapFragment target;

  private View viewFrgBidInvitingBackOrigin;

  private View viewFrgBidInvitingWant;

  private View viewFrgBidInvitingTaskManage;

  public TenderMapFragment_ViewBinding(final TenderMapFragment target, View source) {
    this.target = target;
    View view;
    // The want view is looked up twice, once here as a typed field and once below as a click
    // target; both lookups return the same view, which ends up in both
    // target.frg_bid_inviting_want and viewFrgBidInvitingWant.
    target.frg_bid_inviting_want = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_want, "field 'frg_bid_inviting_want'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frg_bid_inviting_back_origin, "method 'onClick'");
    viewFrgBidInvitingBackOrigin = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap starts one action, not two.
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
    view = Utils.findRequiredView(source, R.id.frg_bid_inviting_task_manage, "method 'onClick'");
    viewFrgBidInvitingTaskManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TenderMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only this field belongs to the fragment; the three listener views are this object's own and
    // are released below.
    target.frg_bid_inviting_want = null;

    viewFrgBidInvitingBackOrigin.setOnClickListener(null);
    viewFrgBidInvitingBackOrigin = null;
    viewFrgBidInvitingWant.setOnClickListener(null);
    viewFrgBidInvitingWant = null;
    viewFrgBidInvitingTaskManage.setOnClickListener(null);
    viewFrgBidInvitingTaskManage = null;
  }
}
