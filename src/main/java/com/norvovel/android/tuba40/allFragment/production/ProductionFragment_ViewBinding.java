/*
 * Wires ProductionFragment to its layout. The constructor fills five view fields on the fragment
 * and attaches debounced click listeners to five views, each of which forwards to the fragment's
 * single onClick. The clicked views are kept in fields so that unbind can later detach their
 * listeners and clear the fragment's fields. Bind once and unbind once; a second unbind throws.
 */
package com.norvovel.android.tuba40.allFragment.production;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of ProductionFragment by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class ProductionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and checked there to tell whether the bindings are already gone.
   */
  private ProductionFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewFrgBidInvitingService;

  private View viewFrgBidInvitingAgriculture;

  private View viewFrgBidInvitingModeCb;

  private View viewFrgBidInvitingTaskImg;

  private View viewFrgBidInvitingServiceImgInfo;

  /**
   * target is final because the anonymous listeners capture it. They call the captured fragment
   * rather than this.target, so after unbind only removing the listeners stops clicks from
   * reaching it.
   */
  public ProductionFragment_ViewBinding(final ProductionFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType also casts the view it finds, so an id that maps to a view of another
    // class fails here rather than on first use.
    target.frg_bid_inviting_service_tv_title = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_service_tv_title, "field 'frg_bid_inviting_service_tv_title'", TextView.class);
    target.frg_bid_inviting_agriculture_cb = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_agriculture_cb, "field 'frg_bid_inviting_agriculture_cb'", CheckBox.class);
    // This box gets no listener of its own. Only frg_bid_inviting_service, a separate id, is made
    // clickable below.
    target.frg_bid_inviting_service_cb = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_service_cb, "field 'frg_bid_inviting_service_cb'", CheckBox.class);
    target.frg_bid_inviting_mode_cb = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_mode_cb, "field 'frg_bid_inviting_mode_cb'", CheckBox.class);
    target.frg_bid_inviting_service_tv_location = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_service_tv_location, "field 'frg_bid_inviting_service_tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frg_bid_inviting_service, "method 'onClick'");
    viewFrgBidInvitingService = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled in the same main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_bid_inviting_agriculture, "method 'onClick'");
    viewFrgBidInvitingAgriculture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mode check box is both a bound field and a click target, so one view is reached two
    // ways. unbind clears both the field and its listener.
    view = Utils.findRequiredView(source, R.id.frg_bid_inviting_mode_cb, "method 'onClick'");
    viewFrgBidInvitingModeCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_bid_inviting_task_img, "method 'onClick'");
    viewFrgBidInvitingTaskImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_bid_inviting_service_img_info, "method 'onClick'");
    viewFrgBidInvitingServiceImgInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductionFragment target = this.target;
    // Nulling target first makes a repeat call fail here. Without this check, the listener removal
    // below would dereference view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frg_bid_inviting_service_tv_title = null;
    target.frg_bid_inviting_agriculture_cb = null;
    target.frg_bid_inviting_service_cb = null;
    target.frg_bid_inviting_mode_cb = null;
    target.frg_bid_inviting_service_tv_location = null;

    // Each listener holds the fragment. Without removing them, a view that outlives the binding
    // would keep the fragment reachable and could still call onClick.
    viewFrgBidInvitingService.setOnClickListener(null);
    viewFrgBidInvitingService = null;
    viewFrgBidInvitingAgriculture.setOnClickListener(null);
    viewFrgBidInvitingAgriculture = null;
    viewFrgBidInvitingModeCb.setOnClickListener(null);
    viewFrgBidInvitingModeCb = null;
    viewFrgBidInvitingTaskImg.setOnClickListener(null);
    viewFrgBidInvitingTaskImg = null;
    viewFrgBidInvitingServiceImgInfo.setOnClickListener(null);
    viewFrgBidInvitingServiceImgInfo = null;
  }
}
