/*
 * Binds ReleaseBidInvitingActivity's two service grids from its layout by id and clears them again
 * in unbind; no click handlers are wired here, as the activity sets its own item listeners.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;

public class ReleaseBidInvitingActivity_ViewBinding implements Unbinder {
  private ReleaseBidInvitingActivity target;

  public ReleaseBidInvitingActivity_ViewBinding(ReleaseBidInvitingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseBidInvitingActivity_ViewBinding(ReleaseBidInvitingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the layout lacks the id.
    target.service_gv = Utils.findRequiredViewAsType(source, R.id.act_release_bid_inviting_service_gv, "field 'service_gv'", ScrollGridView.class);
    target.service_gv_two = Utils.findRequiredViewAsType(source, R.id.act_release_bid_inviting_service_gv_two, "field 'service_gv_two'", ScrollGridView.class);
  }

  @Override
  public void unbind() {
    ReleaseBidInvitingActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_gv = null;
    target.service_gv_two = null;
  }
}
