/*
 * Binds the sign-contract screen's views into the activity's fields and routes clicks on five of
 * them to the activity's onClick. The constructor looks up each required view by resource id under
 * one root and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. unbind must be called once, later, to null the
 * activity's fields and detach those listeners; a second call throws.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SignContractActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, and that null is what marks the binding as
   * cleared.
   */
  private SignContractActivity target;

  /**
   * Clickable views are kept here as well as in the activity so unbind can remove their listeners.
   */
  private View dividedModeView;

  private View deliveryTimeStartView;

  private View deliveryTimeEndView;

  private View deliveryAddressView;

  private View buyerPayDepositView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups below fail.
   */
  public SignContractActivity_ViewBinding(SignContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source; a required lookup that finds nothing fails with an
   * exception whose message includes the quoted description.
   */
  public SignContractActivity_ViewBinding(final SignContractActivity target, View source) {
    this.target = target;

    // One variable is reused for each clickable view: found once, cast into the activity field,
    // stored for unbind, then given a listener.
    View view;
    target.act_sign_contract_category = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_category, "field 'act_sign_contract_category'", TextView.class);
    target.act_sign_contract_product_name = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_product_name, "field 'act_sign_contract_product_name'", TextView.class);
    target.act_sign_contract_pay_mode = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_pay_mode, "field 'act_sign_contract_pay_mode'", TextView.class);
    // The description names both the field and the method, so a missing-view error says which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.act_sign_contract_divided_mode, "field 'act_sign_contract_divided_mode' and method 'onClick'");
    target.act_sign_contract_divided_mode = Utils.castView(view, R.id.act_sign_contract_divided_mode, "field 'act_sign_contract_divided_mode'", TextView.class);
    dividedModeView = view;
    // The debouncing listener ignores further clicks until the current one has been posted
    // through, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same activity onClick, which must tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    target.act_sign_contract_divided_mode_arrow = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_divided_mode_arrow, "field 'act_sign_contract_divided_mode_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_sign_contract_delivery_time_start, "field 'act_sign_contract_delivery_time_start' and method 'onClick'");
    target.act_sign_contract_delivery_time_start = Utils.castView(view, R.id.act_sign_contract_delivery_time_start, "field 'act_sign_contract_delivery_time_start'", TextView.class);
    deliveryTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sign_contract_delivery_time_end, "field 'act_sign_contract_delivery_time_end' and method 'onClick'");
    target.act_sign_contract_delivery_time_end = Utils.castView(view, R.id.act_sign_contract_delivery_time_end, "field 'act_sign_contract_delivery_time_end'", TextView.class);
    deliveryTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.act_sign_contract_delivery_time_arrow = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_delivery_time_arrow, "field 'act_sign_contract_delivery_time_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_sign_contract_delivery_address, "field 'act_sign_contract_delivery_address' and method 'onClick'");
    target.act_sign_contract_delivery_address = Utils.castView(view, R.id.act_sign_contract_delivery_address, "field 'act_sign_contract_delivery_address'", TextView.class);
    deliveryAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.act_sign_contract_delivery_address_arrow = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_delivery_address_arrow, "field 'act_sign_contract_delivery_address_arrow'", ImageView.class);
    target.act_sign_contract_component = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_component, "field 'act_sign_contract_component'", TextView.class);
    target.act_sign_contract_rv = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_rv, "field 'act_sign_contract_rv'", RecyclerView.class);
    target.act_sign_contract_num = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_num, "field 'act_sign_contract_num'", TextView.class);
    target.act_sign_contract_num_unit = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_num_unit, "field 'act_sign_contract_num_unit'", TextView.class);
    target.act_sign_contract_total = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_total, "field 'act_sign_contract_total'", TextView.class);
    target.act_sign_contract_terms = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_terms, "field 'act_sign_contract_terms'", EditText.class);
    target.act_sign_contract_buyer_money = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_buyer_money, "field 'act_sign_contract_buyer_money'", TextView.class);
    target.act_sign_contract_seller_money = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_seller_money, "field 'act_sign_contract_seller_money'", TextView.class);
    // Only a click handler is bound here; the activity has no field for this view, so unbind has
    // no activity field to null for it.
    view = Utils.findRequiredView(source, R.id.act_sign_contract_buyer_pay_deposit, "method 'onClick'");
    buyerPayDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignContractActivity target = this.target;
    // Reading target into a local first lets the check and the clearing below use the same
    // reference; a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail fast, even if a step below
    // throws.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // still exists; code that reads these fields after unbind gets null.
    target.act_sign_contract_category = null;
    target.act_sign_contract_product_name = null;
    target.act_sign_contract_pay_mode = null;
    target.act_sign_contract_divided_mode = null;
    target.act_sign_contract_divided_mode_arrow = null;
    target.act_sign_contract_delivery_time_start = null;
    target.act_sign_contract_delivery_time_end = null;
    target.act_sign_contract_delivery_time_arrow = null;
    target.act_sign_contract_delivery_address = null;
    target.act_sign_contract_delivery_address_arrow = null;
    target.act_sign_contract_component = null;
    target.act_sign_contract_rv = null;
    target.act_sign_contract_num = null;
    target.act_sign_contract_num_unit = null;
    target.act_sign_contract_total = null;
    target.act_sign_contract_terms = null;
    target.act_sign_contract_buyer_money = null;
    target.act_sign_contract_seller_money = null;

    // Each anonymous listener holds target, so removing the listeners stops the views from keeping
    // the activity reachable.
    dividedModeView.setOnClickListener(null);
    dividedModeView = null;
    deliveryTimeStartView.setOnClickListener(null);
    deliveryTimeStartView = null;
    deliveryTimeEndView.setOnClickListener(null);
    deliveryTimeEndView = null;
    deliveryAddressView.setOnClickListener(null);
    deliveryAddressView = null;
    buyerPayDepositView.setOnClickListener(null);
    buyerPayDepositView = null;
  }
}
