/*
 * Connects the purchase quote details activity to its layout. Thirty-two typed fields are looked
 * up by id in the source root, and nine views get a click listener that forwards to the activity's
 * single onClick(View). Four of the clickable views are also fields; the other five are held only
 * by this binding. The constructor has to run before the activity reads any of these fields.
 * unbind() clears them all and removes every listener, and it may be called only once.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;

public class QuoteDetailsPurchaseActivity_ViewBinding implements Unbinder {
  private QuoteDetailsPurchaseActivity target;

  /**
   * Each of these nine references exists only so unbind() can remove the listener set on that
   * view.
   */
  private View viewActQuoteDetailsPurchaseGroup;

  private View viewActQuoteDetailsPurchasePlay;

  private View viewActQuoteDetailsPurchaseSignTv;

  private View viewActQuoteDetailsPurchaseCheckContract;

  private View viewActQuoteDetailsPurchaseBuyerLinear;

  private View viewActQuoteDetailsPurchaseCall;

  private View viewActQuoteDetailsPurchaseMap;

  private View viewActQuoteDetailsPurchaseTaskLinear;

  /**
   * Holds the view with id act_quote_details_purchase_contact; only unbind() reads it back.
   */
  private View view2131231298;

  public QuoteDetailsPurchaseActivity_ViewBinding(QuoteDetailsPurchaseActivity target) {
    // With only the activity given, ids are searched in its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws IllegalStateException quoting the description
   * string, and a view of another class fails the cast to the named type. The layout must
   * therefore carry all thirty-seven ids with matching classes, and the first failure stops the
   * binding.
   */
  public QuoteDetailsPurchaseActivity_ViewBinding(final QuoteDetailsPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one step. Views that also
    // take a click go through findRequiredView and then castView, so the untyped view can receive
    // the listener.
    target.act_quote_details_purchase_buyer_img = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_buyer_img, "field 'act_quote_details_purchase_buyer_img'", ImageView.class);
    target.act_quote_details_purchase_buyer_name = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_buyer_name, "field 'act_quote_details_purchase_buyer_name'", TextView.class);
    target.act_quote_details_purchase_task_status = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_task_status, "field 'act_quote_details_purchase_task_status'", TextView.class);
    target.act_quote_details_purchase_category = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_category, "field 'act_quote_details_purchase_category'", TextView.class);
    target.act_quote_details_purchase_product_name = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_product_name, "field 'act_quote_details_purchase_product_name'", TextView.class);
    target.act_quote_details_purchase_total = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_total, "field 'act_quote_details_purchase_total'", TextView.class);
    // The group text view is both a field and a click target: the same View object is cast into
    // the field, stored for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.act_quote_details_purchase_group, "field 'act_quote_details_purchase_group' and method 'onClick'");
    target.act_quote_details_purchase_group = Utils.castView(view, R.id.act_quote_details_purchase_group, "field 'act_quote_details_purchase_group'", TextView.class);
    viewActQuoteDetailsPurchaseGroup = view;
    // The clicked view is passed on unchanged, so onClick tells the nine targets apart by the view
    // it receives. Debouncing drops a click that arrives before clicks are re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.act_quote_details_purchase_pay_mode = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_pay_mode, "field 'act_quote_details_purchase_pay_mode'", TextView.class);
    target.act_quote_details_purchase_aging_mode = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_aging_mode, "field 'act_quote_details_purchase_aging_mode'", TextView.class);
    target.act_quote_details_purchase_aging_mode_linear = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_aging_mode_linear, "field 'act_quote_details_purchase_aging_mode_linear'", LinearLayout.class);
    // The play text view is the second view that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.act_quote_details_purchase_play, "field 'act_quote_details_purchase_play' and method 'onClick'");
    target.act_quote_details_purchase_play = Utils.castView(view, R.id.act_quote_details_purchase_play, "field 'act_quote_details_purchase_play'", TextView.class);
    viewActQuoteDetailsPurchasePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.act_quote_details_purchase_explain = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_explain, "field 'act_quote_details_purchase_explain'", TextView.class);
    target.act_quote_details_purchase_deadline = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_deadline, "field 'act_quote_details_purchase_deadline'", TextView.class);
    target.act_quote_details_purchase_delivery_time = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_delivery_time, "field 'act_quote_details_purchase_delivery_time'", TextView.class);
    target.act_quote_details_purchase_object = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_object, "field 'act_quote_details_purchase_object'", TextView.class);
    target.act_quote_details_purchase_delivery_address = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_delivery_address, "field 'act_quote_details_purchase_delivery_address'", TextView.class);
    target.act_quote_details_purchase_list_quantity = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_list_quantity, "field 'act_quote_details_purchase_list_quantity'", TextView.class);
    target.act_quote_details_purchase_list_unit = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_list_unit, "field 'act_quote_details_purchase_list_unit'", TextView.class);
    target.act_quote_details_purchase_list_total = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_list_total, "field 'act_quote_details_purchase_list_total'", TextView.class);
    // The list view is bound only as a field; no adapter or listener is attached to it here.
    target.act_quote_details_purchase_list_lv = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_list_lv, "field 'act_quote_details_purchase_list_lv'", ListView.class);
    target.act_quote_details_purchase_list_linear = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_list_linear, "field 'act_quote_details_purchase_list_linear'", LinearLayout.class);
    target.act_quote_details_purchase_terms = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_terms, "field 'act_quote_details_purchase_terms'", TextView.class);
    target.act_quote_details_purchase_terms_ll = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_terms_ll, "field 'act_quote_details_purchase_terms_ll'", LinearLayout.class);
    target.act_quote_details_purchase_buyer_money = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_buyer_money, "field 'act_quote_details_purchase_buyer_money'", TextView.class);
    target.act_quote_details_purchase_buyer_status = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_buyer_status, "field 'act_quote_details_purchase_buyer_status'", TextView.class);
    target.act_quote_details_purchase_seller_money = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_seller_money, "field 'act_quote_details_purchase_seller_money'", TextView.class);
    target.act_quote_details_purchase_seller_status = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_seller_status, "field 'act_quote_details_purchase_seller_status'", TextView.class);
    target.act_quote_details_purchase_margin_linear = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_margin_linear, "field 'act_quote_details_purchase_margin_linear'", LinearLayout.class);
    // This field's type is the app's own BtnLinearLayout, so the cast fails if the layout declares
    // this id with any other class.
    target.act_quote_details_purchase_bll = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_bll, "field 'act_quote_details_purchase_bll'", BtnLinearLayout.class);
    target.act_quote_details_purchase_sign_linear = Utils.findRequiredViewAsType(source, R.id.act_quote_details_purchase_sign_linear, "field 'act_quote_details_purchase_sign_linear'", LinearLayout.class);
    // The sign text view and the contract check view follow the same pattern as the group view:
    // field, stored reference, then listener.
    view = Utils.findRequiredView(source, R.id.act_quote_details_purchase_sign_tv, "field 'act_quote_details_purchase_sign_tv' and method 'onClick'");
    target.act_quote_details_purchase_sign_tv = Utils.castView(view, R.id.act_quote_details_purchase_sign_tv, "field 'act_quote_details_purchase_sign_tv'", TextView.class);
    viewActQuoteDetailsPurchaseSignTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_quote_details_purchase_check_contract, "field 'act_quote_details_purchase_check_contract' and method 'onClick'");
    target.act_quote_details_purchase_check_contract = Utils.castView(view, R.id.act_quote_details_purchase_check_contract, "field 'act_quote_details_purchase_check_contract'", TextView.class);
    viewActQuoteDetailsPurchaseCheckContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last five click targets have no field in the activity. The reference kept here is the
    // only handle on them, and onClick sees them only as its argument.
    view = Utils.findRequiredView(source, R.id.act_quote_details_purchase_buyer_linear, "method 'onClick'");
    viewActQuoteDetailsPurchaseBuyerLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_quote_details_purchase_call, "method 'onClick'");
    viewActQuoteDetailsPurchaseCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_quote_details_purchase_map, "method 'onClick'");
    viewActQuoteDetailsPurchaseMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_quote_details_purchase_task_linear, "method 'onClick'");
    viewActQuoteDetailsPurchaseTaskLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contact view's reference goes into view2131231298, and unbind() clears it like the other
    // eight.
    view = Utils.findRequiredView(source, R.id.act_quote_details_purchase_contact, "method 'onClick'");
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling this.target first makes any second call throw before
    // a field is touched.
    QuoteDetailsPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-two fields set in the constructor, so the activity no longer points at
    // views of a released layout.
    target.act_quote_details_purchase_buyer_img = null;
    target.act_quote_details_purchase_buyer_name = null;
    target.act_quote_details_purchase_task_status = null;
    target.act_quote_details_purchase_category = null;
    target.act_quote_details_purchase_product_name = null;
    target.act_quote_details_purchase_total = null;
    target.act_quote_details_purchase_group = null;
    target.act_quote_details_purchase_pay_mode = null;
    target.act_quote_details_purchase_aging_mode = null;
    target.act_quote_details_purchase_aging_mode_linear = null;
    target.act_quote_details_purchase_play = null;
    target.act_quote_details_purchase_explain = null;
    target.act_quote_details_purchase_deadline = null;
    target.act_quote_details_purchase_delivery_time = null;
    target.act_quote_details_purchase_object = null;
    target.act_quote_details_purchase_delivery_address = null;
    target.act_quote_details_purchase_list_quantity = null;
    target.act_quote_details_purchase_list_unit = null;
    target.act_quote_details_purchase_list_total = null;
    target.act_quote_details_purchase_list_lv = null;
    target.act_quote_details_purchase_list_linear = null;
    target.act_quote_details_purchase_terms = null;
    target.act_quote_details_purchase_terms_ll = null;
    target.act_quote_details_purchase_buyer_money = null;
    target.act_quote_details_purchase_buyer_status = null;
    target.act_quote_details_purchase_seller_money = null;
    target.act_quote_details_purchase_seller_status = null;
    target.act_quote_details_purchase_margin_linear = null;
    target.act_quote_details_purchase_bll = null;
    target.act_quote_details_purchase_sign_linear = null;
    target.act_quote_details_purchase_sign_tv = null;
    target.act_quote_details_purchase_check_contract = null;

    // Each listener is an anonymous class that holds the activity. Setting the view's listener to
    // null breaks that link before the stored reference itself is dropped.
    viewActQuoteDetailsPurchaseGroup.setOnClickListener(null);
    viewActQuoteDetailsPurchaseGroup = null;
    viewActQuoteDetailsPurchasePlay.setOnClickListener(null);
    viewActQuoteDetailsPurchasePlay = null;
    viewActQuoteDetailsPurchaseSignTv.setOnClickListener(null);
    viewActQuoteDetailsPurchaseSignTv = null;
    viewActQuoteDetailsPurchaseCheckContract.setOnClickListener(null);
    viewActQuoteDetailsPurchaseCheckContract = null;
    viewActQuoteDetailsPurchaseBuyerLinear.setOnClickListener(null);
    viewActQuoteDetailsPurchaseBuyerLinear = null;
    viewActQuoteDetailsPurchaseCall.setOnClickListener(null);
    viewActQuoteDetailsPurchaseCall = null;
    viewActQuoteDetailsPurchaseMap.setOnClickListener(null);
    viewActQuoteDetailsPurchaseMap = null;
    viewActQuoteDetailsPurchaseTaskLinear.setOnClickListener(null);
    viewActQuoteDetailsPurchaseTaskLinear = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
  }
}
