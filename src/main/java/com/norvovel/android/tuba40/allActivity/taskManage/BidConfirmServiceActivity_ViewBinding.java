/*
 * Wires the views of the service bid confirmation screen to fields of a BidConfirmServiceActivity
 * and routes three click targets to its onClick method. The constructor looks up each view by id
 * under the given root and assigns it to the activity. unbind reverses that by clearing those
 * fields and detaching the listeners. Between those two calls the object holds the activity and
 * the three clickable views, so unbind must run at most once, after construction.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;

/**
 * <p>description：服务类竞标确认 </P>
 */
public class BidConfirmServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private BidConfirmServiceActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; the task and seller
   * rows have no field on the activity at all.
   */
  private View viewPlay;
  private View viewTaskLinear;
  private View viewSellerLinear;

  public BidConfirmServiceActivity_ViewBinding(BidConfirmServiceActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public BidConfirmServiceActivity_ViewBinding(final BidConfirmServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view is not
    // of the given class; the quoted text only names the field in that error.
    target.act_bid_confirm_service_demand_title = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_demand_title, "field 'act_bid_confirm_service_demand_title'", TextView.class);
    target.act_bid_confirm_service_demand_time = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_demand_time, "field 'act_bid_confirm_service_demand_time'", TextView.class);
    target.act_bid_confirm_service_demand_address = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_demand_address, "field 'act_bid_confirm_service_demand_address'", TextView.class);
    target.act_bid_confirm_service_task_status = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_task_status, "field 'act_bid_confirm_service_task_status'", TextView.class);
    target.act_bid_confirm_service_seller_img = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_seller_img, "field 'act_bid_confirm_service_seller_img'", ImageView.class);
    target.act_bid_confirm_service_seller_name = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_seller_name, "field 'act_bid_confirm_service_seller_name'", TextView.class);
    target.act_bid_confirm_service_quote = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_quote, "field 'act_bid_confirm_service_quote'", TextView.class);
    target.act_bid_confirm_service_num = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_num, "field 'act_bid_confirm_service_num'", TextView.class);
    target.act_bid_confirm_service_address = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_address, "field 'act_bid_confirm_service_address'", TextView.class);
    target.act_bid_confirm_service_attach = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_attach, "field 'act_bid_confirm_service_attach'", TextView.class);
    target.act_bid_confirm_service_explain = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_explain, "field 'act_bid_confirm_service_explain'", TextView.class);
    // The play view is both a field and a click target, so it is found as a plain View first. It
    // is then cast for the field and kept in viewPlay for the listener.
    view = Utils.findRequiredView(source, R.id.act_bid_confirm_service_play, "field 'act_bid_confirm_service_play' and method 'onClick'");
    target.act_bid_confirm_service_play = Utils.castView(view, R.id.act_bid_confirm_service_play, "field 'act_bid_confirm_service_play'", TextView.class);
    viewPlay = view;
    // The debouncing listener drops a click that comes too soon after one it has handled, so a
    // quick double tap calls target.onClick once; the activity tells the three views apart by the
    // View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.act_bid_confirm_service_margin_linear = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_margin_linear, "field 'act_bid_confirm_service_margin_linear'", LinearLayout.class);
    target.act_bid_confirm_service_buyer_money = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_buyer_money, "field 'act_bid_confirm_service_buyer_money'", TextView.class);
    target.act_bid_confirm_service_buyer_status = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_buyer_status, "field 'act_bid_confirm_service_buyer_status'", TextView.class);
    target.act_bid_confirm_service_seller_money = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_seller_money, "field 'act_bid_confirm_service_seller_money'", TextView.class);
    target.act_bid_confirm_service_seller_status = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_seller_status, "field 'act_bid_confirm_service_seller_status'", TextView.class);
    target.act_bid_confirm_service_bll = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_service_bll, "field 'act_bid_confirm_service_bll'", BtnLinearLayout.class);
    // No field is assigned for the task row; it only forwards clicks, the same way as the seller
    // row below.
    view = Utils.findRequiredView(source, R.id.act_bid_confirm_service_task_linear, "method 'onClick'");
    viewTaskLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bid_confirm_service_seller_linear, "method 'onClick'");
    viewSellerLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BidConfirmServiceActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_bid_confirm_service_demand_title = null;
    target.act_bid_confirm_service_demand_time = null;
    target.act_bid_confirm_service_demand_address = null;
    target.act_bid_confirm_service_task_status = null;
    target.act_bid_confirm_service_seller_img = null;
    target.act_bid_confirm_service_seller_name = null;
    target.act_bid_confirm_service_quote = null;
    target.act_bid_confirm_service_num = null;
    target.act_bid_confirm_service_address = null;
    target.act_bid_confirm_service_attach = null;
    target.act_bid_confirm_service_explain = null;
    target.act_bid_confirm_service_play = null;
    target.act_bid_confirm_service_margin_linear = null;
    target.act_bid_confirm_service_buyer_money = null;
    target.act_bid_confirm_service_buyer_status = null;
    target.act_bid_confirm_service_seller_money = null;
    target.act_bid_confirm_service_seller_status = null;
    target.act_bid_confirm_service_bll = null;

    // The listeners capture the activity, so they are detached here to stop the views from keeping
    // it reachable after unbinding.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewTaskLinear.setOnClickListener(null);
    viewTaskLinear = null;
    viewSellerLinear.setOnClickListener(null);
    viewSellerLinear = null;
  }
}
