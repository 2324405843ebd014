/*
 * Butterknife binding for BidConfirmPurchaseActivity: it assigns the purchase-quote detail views
 * to the activity's fields and wires three clickable views to the activity's single onClick. The
 * constructor looks up every view under the given root, or the decor view, and the views it wires
 * for clicks are kept in fields. unbind later detaches their listeners and nulls every field, and
 * it can run only once per binding.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;

public class BidConfirmPurchaseActivity_ViewBinding implements Unbinder {
  private BidConfirmPurchaseActivity target;

  /**
   * These views are kept here only so unbind can remove their click listeners; two of them have no
   * matching field on the activity.
   */
  private View checkContractView;
  private View taskLinearView;
  private View sellerLinearView;

  /**
   * Uses the whole window's decor view as the search root, so the activity's content must be set
   * before this binding is created.
   */
  public BidConfirmPurchaseActivity_ViewBinding(BidConfirmPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BidConfirmPurchaseActivity_ViewBinding(final BidConfirmPurchaseActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butterknife throws if the id is missing from the layout or the view
    // is not of the given type, and the message names the field.
    target.act_bid_confirm_purchase_demand_title = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_demand_title, "field 'act_bid_confirm_purchase_demand_title'", TextView.class);
    target.act_bid_confirm_purchase_demand_pay_method = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_demand_pay_method, "field 'act_bid_confirm_purchase_demand_pay_method'", TextView.class);
    target.act_bid_confirm_purchase_demand_time = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_demand_time, "field 'act_bid_confirm_purchase_demand_time'", TextView.class);
    target.act_bid_confirm_purchase_demand_address = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_demand_address, "field 'act_bid_confirm_purchase_demand_address'", TextView.class);
    target.act_bid_confirm_purchase_task_status = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_task_status, "field 'act_bid_confirm_purchase_task_status'", TextView.class);
    target.act_bid_confirm_purchase_seller_img = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_seller_img, "field 'act_bid_confirm_purchase_seller_img'", ImageView.class);
    target.act_bid_confirm_purchase_seller_name = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_seller_name, "field 'act_bid_confirm_purchase_seller_name'", TextView.class);
    target.act_bid_confirm_purchase_lv = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_lv, "field 'act_bid_confirm_purchase_lv'", ListView.class);
    target.act_bid_confirm_purchase_quantity = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_quantity, "field 'act_bid_confirm_purchase_quantity'", TextView.class);
    target.act_bid_confirm_purchase_unit = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_unit, "field 'act_bid_confirm_purchase_unit'", TextView.class);
    target.act_bid_confirm_purchase_total = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_total, "field 'act_bid_confirm_purchase_total'", TextView.class);
    target.act_bid_confirm_purchase_buyer_money = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_buyer_money, "field 'act_bid_confirm_purchase_buyer_money'", TextView.class);
    target.act_bid_confirm_purchase_buyer_status = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_buyer_status, "field 'act_bid_confirm_purchase_buyer_status'", TextView.class);
    target.act_bid_confirm_purchase_seller_money = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_seller_money, "field 'act_bid_confirm_purchase_seller_money'", TextView.class);
    target.act_bid_confirm_purchase_seller_status = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_seller_status, "field 'act_bid_confirm_purchase_seller_status'", TextView.class);
    target.act_bid_confirm_purchase_terms = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_terms, "field 'act_bid_confirm_purchase_terms'", TextView.class);
    target.act_bid_confirm_purchase_bll = Utils.findRequiredViewAsType(source, R.id.act_bid_confirm_purchase_bll, "field 'act_bid_confirm_purchase_bll'", BtnLinearLayout.class);
    View view;
    // This view is both a field and a click target, so it is found once, cast to TextView for the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.act_bid_confirm_purchase_check_contract, "field 'act_bid_confirm_purchase_check_contract' and method 'onClick'");
    target.act_bid_confirm_purchase_check_contract = Utils.castView(view, R.id.act_bid_confirm_purchase_check_contract, "field 'act_bid_confirm_purchase_check_contract'", TextView.class);
    checkContractView = view;
    // Butterknife's debouncing listener ignores extra clicks that arrive before the current one
    // has been handled, which prevents double actions on fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The task and seller rows are click targets only; their listeners call the same onClick,
    // which must tell the three views apart by id.
    view = Utils.findRequiredView(source, R.id.act_bid_confirm_purchase_task_linear, "method 'onClick'");
    taskLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bid_confirm_purchase_seller_linear, "method 'onClick'");
    sellerLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is cleared first, so any later call fails fast with IllegalStateException instead
   * of nulling fields twice.
   */
  @Override
  public void unbind() {
    BidConfirmPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_bid_confirm_purchase_demand_title = null;
    target.act_bid_confirm_purchase_demand_pay_method = null;
    target.act_bid_confirm_purchase_demand_time = null;
    target.act_bid_confirm_purchase_demand_address = null;
    target.act_bid_confirm_purchase_task_status = null;
    target.act_bid_confirm_purchase_seller_img = null;
    target.act_bid_confirm_purchase_seller_name = null;
    target.act_bid_confirm_purchase_lv = null;
    target.act_bid_confirm_purchase_quantity = null;
    target.act_bid_confirm_purchase_unit = null;
    target.act_bid_confirm_purchase_total = null;
    target.act_bid_confirm_purchase_buyer_money = null;
    target.act_bid_confirm_purchase_buyer_status = null;
    target.act_bid_confirm_purchase_seller_money = null;
    target.act_bid_confirm_purchase_seller_status = null;
    target.act_bid_confirm_purchase_terms = null;
    target.act_bid_confirm_purchase_bll = null;
    target.act_bid_confirm_purchase_check_contract = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity, so
    // the views no longer keep it reachable.
    checkContractView.setOnClickListener(null);
    checkContractView = null;
    taskLinearView.setOnClickListener(null);
    taskLinearView = null;
    sellerLinearView.setOnClickListener(null);
    sellerLinearView = null;
  }
}
