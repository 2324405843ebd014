/*
 * Looks up the views of CheckAcceptActivity's layout, stores them in the activity's fields, and
 * sends clicks on the seller row and the submit button to the activity's onClick. The constructor
 * binds everything at once. unbind reverses it by nulling every field and detaching both
 * listeners, and it may run only once. Every lookup is required, so the layout must contain each
 * id with the expected view class.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class CheckAcceptActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as cleared.
   */
  private CheckAcceptActivity target;

  /**
   * The two clickable views are kept because their listeners capture target and must be removed in
   * unbind; this one is the seller row, and view7f0800d6 is the submit button.
   */
  private View view7f0800d4;

  private View view7f0800d6;

  /**
   * Uses the window's decor view as the search root, so it works only after the activity has set
   * its content view.
   */
  public CheckAcceptActivity_ViewBinding(CheckAcceptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckAcceptActivity_ViewBinding(final CheckAcceptActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view has another class. A layout change that drops or retypes one of these views
    // therefore fails here, at bind time.
    target.act_check_accept_service_item = Utils.findRequiredViewAsType(source, R.id.act_check_accept_service_item, "field 'act_check_accept_service_item'", TextView.class);
    target.act_check_accept_crop = Utils.findRequiredViewAsType(source, R.id.act_check_accept_crop, "field 'act_check_accept_crop'", TextView.class);
    target.act_check_accept_total = Utils.findRequiredViewAsType(source, R.id.act_check_accept_total, "field 'act_check_accept_total'", TextView.class);
    target.act_check_accept_work_time = Utils.findRequiredViewAsType(source, R.id.act_check_accept_work_time, "field 'act_check_accept_work_time'", TextView.class);
    target.act_check_accept_work_address = Utils.findRequiredViewAsType(source, R.id.act_check_accept_work_address, "field 'act_check_accept_work_address'", TextView.class);
    target.act_check_accept_demand_explain = Utils.findRequiredViewAsType(source, R.id.act_check_accept_demand_explain, "field 'act_check_accept_demand_explain'", TextView.class);
    target.act_check_accept_head = Utils.findRequiredViewAsType(source, R.id.act_check_accept_head, "field 'act_check_accept_head'", ImageView.class);
    target.act_check_accept_name = Utils.findRequiredViewAsType(source, R.id.act_check_accept_name, "field 'act_check_accept_name'", TextView.class);
    target.act_check_accept_quote = Utils.findRequiredViewAsType(source, R.id.act_check_accept_quote, "field 'act_check_accept_quote'", TextView.class);
    target.act_check_accept_num = Utils.findRequiredViewAsType(source, R.id.act_check_accept_num, "field 'act_check_accept_num'", TextView.class);
    target.act_check_accept_address = Utils.findRequiredViewAsType(source, R.id.act_check_accept_address, "field 'act_check_accept_address'", TextView.class);
    target.act_check_accept_attach_layout = Utils.findRequiredViewAsType(source, R.id.act_check_accept_attach_layout, "field 'act_check_accept_attach_layout'", LinearLayout.class);
    target.act_check_accept_attach = Utils.findRequiredViewAsType(source, R.id.act_check_accept_attach, "field 'act_check_accept_attach'", TextView.class);
    target.act_check_accept_quote_explain = Utils.findRequiredViewAsType(source, R.id.act_check_accept_quote_explain, "field 'act_check_accept_quote_explain'", TextView.class);
    target.act_check_accept_actual_num = Utils.findRequiredViewAsType(source, R.id.act_check_accept_actual_num, "field 'act_check_accept_actual_num'", EditText.class);
    target.act_check_accept_actual_num_unit = Utils.findRequiredViewAsType(source, R.id.act_check_accept_actual_num_unit, "field 'act_check_accept_actual_num_unit'", TextView.class);
    target.act_check_accept_total_price = Utils.findRequiredViewAsType(source, R.id.act_check_accept_total_price, "field 'act_check_accept_total_price'", TextView.class);
    // The description names the method rather than a field, since this view is stored only to
    // attach and later remove its listener.
    view = Utils.findRequiredView(source, R.id.act_check_accept_seller_linear, "method 'onClick'");
    view7f0800d4 = view;
    // DebouncingOnClickListener drops clicks that arrive after an accepted click until the main
    // thread's next pass. This applies across every such listener, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onClick, so the activity must tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_check_accept_submit, "method 'onClick'");
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckAcceptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above and throws.
    this.target = null;

    target.act_check_accept_service_item = null;
    target.act_check_accept_crop = null;
    target.act_check_accept_total = null;
    target.act_check_accept_work_time = null;
    target.act_check_accept_work_address = null;
    target.act_check_accept_demand_explain = null;
    target.act_check_accept_head = null;
    target.act_check_accept_name = null;
    target.act_check_accept_quote = null;
    target.act_check_accept_num = null;
    target.act_check_accept_address = null;
    target.act_check_accept_attach_layout = null;
    target.act_check_accept_attach = null;
    target.act_check_accept_quote_explain = null;
    target.act_check_accept_actual_num = null;
    target.act_check_accept_actual_num_unit = null;
    target.act_check_accept_total_price = null;

    // Removing the listeners releases the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
  }
}
