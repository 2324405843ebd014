/*
 * Connects PurchaseServiceAnnoucementActivity to its layout. The constructor looks up the list,
 * the empty view and the address label and assigns them to the activity's fields. It then attaches
 * debounced click listeners on the search, my and add buttons, each forwarding to the activity's
 * onClick. Every lookup is required, so a view missing from the layout makes construction fail.
 * unbind clears those fields and listeners and throws if called a second time.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.views.PullableListView;
import com.norvovel.android.tuba40.R;

public class PurchaseServiceAnnoucementActivity_ViewBinding implements Unbinder {
  private PurchaseServiceAnnoucementActivity target;

  /**
   * Each clickable view is kept only so unbind can detach the listener attached to it.
   */
  private View view2131231286;

  private View view2131231285;

  private View view2131231283;

  public PurchaseServiceAnnoucementActivity_ViewBinding(
      PurchaseServiceAnnoucementActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseServiceAnnoucementActivity_ViewBinding(
      final PurchaseServiceAnnoucementActivity target, View source) {
    this.target = target;

    View view;
    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.act_puchase_service_announcement_address_tv, "field 'address_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_puchase_service_announcement_search_tv, "method 'onClick'");
    view2131231286 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not open the target
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_puchase_service_announcement_my_tv, "method 'onClick'");
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_puchase_service_announcement_add_tv, "method 'onClick'");
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseServiceAnnoucementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.view_pulltorefreshlayout = null;
    target.nullLayout = null;
    target.address_tv = null;

    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
  }
}
