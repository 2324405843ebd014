/*
 * Binds the thirteen view fields of the dispatch-booking screen from a root view, and connects
 * four clickable views (type, address, acres and submit) to the activity's onClick through
 * DebouncingOnClickListener instances. The type, address and acre views are both fields and click
 * sources, so each is looked up once and then cast. Submit has no field and is only wired for
 * clicks. unbind runs once after construction: it nulls every field, removes the four listeners
 * and throws IllegalStateException if called again.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

public class MachineForecastOrderNewActivity_ViewBinding implements Unbinder {
  private MachineForecastOrderNewActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners. They hold, in
   * order, the type view, address view, acre view and submit button.
   */
  private View view7f080196;

  private View view7f080183;

  private View view7f08018a;

  private View view7f080194;

  public MachineForecastOrderNewActivity_ViewBinding(MachineForecastOrderNewActivity target) {
    // With no root view given, the window's decor view is the root, so lookups search the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MachineForecastOrderNewActivity_ViewBinding(final MachineForecastOrderNewActivity target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method, so a missing view reports both uses.
    // castView then checks that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.act_machine_forecast_order_type_tv, "field 'order_type_tv' and method 'onClick'");
    target.order_type_tv = Utils.castView(view, R.id.act_machine_forecast_order_type_tv, "field 'order_type_tv'", TextView.class);
    view7f080196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.order_name_tv = Utils.findRequiredViewAsType(source, R.id.act_machine_forecast_order_name_tv, "field 'order_name_tv'", TextView.class);
    target.order_phone_tv = Utils.findRequiredViewAsType(source, R.id.act_machine_forecast_order_phone_tv, "field 'order_phone_tv'", TextView.class);
    target.order_facePrice_liner = Utils.findRequiredViewAsType(source, R.id.act_machine_forecast_order_facePrice_liner, "field 'order_facePrice_liner'", LinearLayout.class);
    target.order_price_liner = Utils.findRequiredViewAsType(source, R.id.act_machine_forecast_order_price_liner, "field 'order_price_liner'", LinearLayout.class);
    target.order_price_tv = Utils.findRequiredViewAsType(source, R.id.act_machine_forecast_order_price_tv, "field 'order_price_tv'", TextView.class);
    target.order_price_rg = Utils.findRequiredViewAsType(source, R.id.act_machine_forecast_order_price_rg, "field 'order_price_rg'", RadioGroup.class);
    target.order_price_one_rb = Utils.findRequiredViewAsType(source, R.id.act_machine_forecast_order_price_one_rb, "field 'order_price_one_rb'", RadioButton.class);
    target.order_price_two_rb = Utils.findRequiredViewAsType(source, R.id.act_machine_forecast_order_price_two_rb, "field 'order_price_two_rb'", RadioButton.class);
    target.order_price_three_rb = Utils.findRequiredViewAsType(source, R.id.act_machine_forecast_order_price_three_rb, "field 'order_price_three_rb'", RadioButton.class);
    // The date list must be a ListViewForScrollView, not a plain ListView, or the typed lookup
    // fails at bind time.
    target.order_date_lv = Utils.findRequiredViewAsType(source, R.id.act_machine_forecast_order_date_lv, "field 'order_date_lv'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.act_machine_forecast_order_address_tv, "field 'address_tv' and method 'onClick'");
    target.address_tv = Utils.castView(view, R.id.act_machine_forecast_order_address_tv, "field 'address_tv'", TextView.class);
    view7f080183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_machine_forecast_order_mu_tv, "field 'order_mu_tv' and method 'onClick'");
    target.order_mu_tv = Utils.castView(view, R.id.act_machine_forecast_order_mu_tv, "field 'order_mu_tv'", TextView.class);
    view7f08018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is only a click source, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.act_machine_forecast_order_sure, "method 'onClick'");
    view7f080194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachineForecastOrderNewActivity target = this.target;
    // Clearing target first means any later unbind call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_type_tv = null;
    target.order_name_tv = null;
    target.order_phone_tv = null;
    target.order_facePrice_liner = null;
    target.order_price_liner = null;
    target.order_price_tv = null;
    target.order_price_rg = null;
    target.order_price_one_rb = null;
    target.order_price_two_rb = null;
    target.order_price_three_rb = null;
    target.order_date_lv = null;
    target.address_tv = null;
    target.order_mu_tv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity after unbind.
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
    view7f080183.setOnClickListener(null);
    view7f080183 = null;
    view7f08018a.setOnClickListener(null);
    view7f08018a = null;
    view7f080194.setOnClickListener(null);
    view7f080194 = null;
  }
}
