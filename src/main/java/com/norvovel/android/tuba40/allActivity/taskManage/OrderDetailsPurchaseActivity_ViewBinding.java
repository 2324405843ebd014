/*
 * Binds the activity's annotated fields to views from its layout and routes clicks on the play
 * button, the demand row and tv_right to the activity's single onClick. The constructor looks each
 * view up by id. It keeps the three clickable views so that unbind can detach their listeners and
 * null every bound field. unbind must be called at most once.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;

public class OrderDetailsPurchaseActivity_ViewBinding implements Unbinder {
  private OrderDetailsPurchaseActivity target;

  private View demandLlView;

  private View playView;

  private View rightView;

  public OrderDetailsPurchaseActivity_ViewBinding(OrderDetailsPurchaseActivity target) {
    // Binds against the window's decor view, so each id is looked up in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsPurchaseActivity_ViewBinding(final OrderDetailsPurchaseActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so layout mismatches show up at bind time.
    target.act_order_details_tab = Utils.findRequiredViewAsType(source, R.id.act_order_details_tab, "field 'act_order_details_tab'", TabLayout.class);
    target.act_order_details_vp = Utils.findRequiredViewAsType(source, R.id.act_order_details_vp, "field 'act_order_details_vp'", ViewPager.class);
    target.act_order_details_countdown = Utils.findRequiredViewAsType(source, R.id.act_order_details_countdown, "field 'act_order_details_countdown'", TextView.class);
    target.act_order_details_title = Utils.findRequiredViewAsType(source, R.id.act_order_details_title, "field 'act_order_details_title'", TextView.class);
    target.act_order_details_group = Utils.findRequiredViewAsType(source, R.id.act_order_details_group, "field 'act_order_details_group'", ImageView.class);
    target.act_order_details_status = Utils.findRequiredViewAsType(source, R.id.act_order_details_status, "field 'act_order_details_status'", TextView.class);
    target.act_order_details_lv = Utils.findRequiredViewAsType(source, R.id.act_order_details_lv, "field 'act_order_details_lv'", ListView.class);
    target.act_order_details_info = Utils.findRequiredViewAsType(source, R.id.act_order_details_info, "field 'act_order_details_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_order_details_play, "field 'act_order_details_play' and method 'onClick'");
    target.act_order_details_play = Utils.castView(view, R.id.act_order_details_play, "field 'act_order_details_play'", TextView.class);
    playView = view;
    // Clicks pass through a debouncing listener that drops a click following too closely on an
    // earlier one, then reach the shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.act_order_details_bll = Utils.findRequiredViewAsType(source, R.id.act_order_details_bll, "field 'act_order_details_bll'", BtnLinearLayout.class);
    target.act_order_details_bid_num = Utils.findRequiredViewAsType(source, R.id.act_order_details_bid_num, "field 'act_order_details_bid_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_order_details_demand_ll, "field 'act_order_details_demand_ll' and method 'onClick'");
    target.act_order_details_demand_ll = Utils.castView(view, R.id.act_order_details_demand_ll, "field 'act_order_details_demand_ll'", LinearLayout.class);
    demandLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.act_order_details_update_arrow = Utils.findRequiredViewAsType(source, R.id.act_order_details_update_arrow, "field 'act_order_details_update_arrow'", ImageView.class);
    // tv_right gets no field here; only its click is bound, and the activity uses its own tv_right
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsPurchaseActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_order_details_tab = null;
    target.act_order_details_vp = null;
    target.act_order_details_countdown = null;
    target.act_order_details_title = null;
    target.act_order_details_group = null;
    target.act_order_details_status = null;
    target.act_order_details_lv = null;
    target.act_order_details_info = null;
    target.act_order_details_play = null;
    target.act_order_details_bll = null;
    target.act_order_details_bid_num = null;
    target.act_order_details_demand_ll = null;
    target.act_order_details_update_arrow = null;

    // Listeners are removed so the views no longer reference the binding or the activity.
    playView.setOnClickListener(null);
    playView = null;
    demandLlView.setOnClickListener(null);
    demandLlView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
