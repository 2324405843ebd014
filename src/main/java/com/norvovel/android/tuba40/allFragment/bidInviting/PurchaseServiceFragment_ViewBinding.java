/*
 * Binds the fragment's filter tab view, pull-to-refresh list, empty-state layout, group layouts,
 * three status text views, apply text view and marquee to its fields. It also routes five click
 * targets to the single onClick method. Each clickable view is also kept in this binding so unbind
 * can detach its listener. Views that are both a field and a click target are found once and then
 * cast, so the field and the listener share one view. unbind nulls every field and listener and
 * throws if called again.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.views.PullableListView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.utils.XMarqueeView;
import com.norvovel.android.tuba40.widget.ExpandTabView;

public class PurchaseServiceFragment_ViewBinding implements Unbinder {
  private PurchaseServiceFragment target;

  /**
   * One holder per clickable view. Each holder must be set in the constructor before unbind uses
   * it, or unbind will fail with a null pointer.
   */
  private View view2131230849;

  private View view2131230935;

  private View view2131231861;

  private View view2131231862;

  private View view2131231863;

  public PurchaseServiceFragment_ViewBinding(final PurchaseServiceFragment target, View source) {
    this.target = target;
    View view;
    target.expandTabView = Utils.findRequiredViewAsType(source, R.id.account_bill_expandview, "field 'expandTabView'", ExpandTabView.class);
    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.serviceGroupLayout = Utils.findRequiredViewAsType(source, R.id.shouge_server_layout, "field 'serviceGroupLayout'", LinearLayout.class);
    // A single lookup serves both the field and the click. castView checks the type against
    // TextView and throws on a mismatch.
    view = Utils.findRequiredView(source, R.id.apply_for_payoff_tv, "field 'applyForPayOffTv' and method 'onClick'");
    target.applyForPayOffTv = Utils.castView(view, R.id.apply_for_payoff_tv, "field 'applyForPayOffTv'", TextView.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.waitforOpetateLayout = Utils.findRequiredViewAsType(source, R.id.farmer_server_layout, "field 'waitforOpetateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.waitfor_pay_off_tv, "field 'waitforPayTv' and method 'onClick'");
    target.waitforPayTv = Utils.castView(view, R.id.waitfor_pay_off_tv, "field 'waitforPayTv'", TextView.class);
    view2131231861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitfor_receive_tv, "field 'waitforReceiveTv' and method 'onClick'");
    target.waitforReceiveTv = Utils.castView(view, R.id.waitfor_receive_tv, "field 'waitforReceiveTv'", TextView.class);
    // The receive view is stored in this holder and the comment view in the next one below. unbind
    // must clear the same holder each view was stored in.
    view2131231863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitfor_comment_tv, "field 'waitforCommentTv' and method 'onClick'");
    target.waitforCommentTv = Utils.castView(view, R.id.waitfor_comment_tv, "field 'waitforCommentTv'", TextView.class);
    view2131231862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHomeAnnouncementMv = Utils.findRequiredViewAsType(source, R.id.mv_home_announcement, "field 'mHomeAnnouncementMv'", XMarqueeView.class);
    // The publish view only gets a click listener and is not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.publish_grouppurchase_tv, "method 'onClick'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseServiceFragment target = this.target;
    // Clearing target first is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandTabView = null;
    target.view_pulltorefreshlayout = null;
    target.nullLayout = null;
    target.serviceGroupLayout = null;
    target.applyForPayOffTv = null;
    target.waitforOpetateLayout = null;
    target.waitforPayTv = null;
    target.waitforReceiveTv = null;
    target.waitforCommentTv = null;
    target.mHomeAnnouncementMv = null;

    // Every listener is removed before its holder is nulled, because the holder is the only
    // reference left to reach the view.
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131231861.setOnClickListener(null);
    view2131231861 = null;
    view2131231863.setOnClickListener(null);
    view2131231863 = null;
    view2131231862.setOnClickListener(null);
    view2131231862 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
  }
}
