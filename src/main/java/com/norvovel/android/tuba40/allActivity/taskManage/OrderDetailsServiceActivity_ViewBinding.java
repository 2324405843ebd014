/*
 * Binds the order-details screen's views to fields of OrderDetailsServiceActivity and routes three
 * clickable views to its onClick method, then undoes all of it in unbind. Construction must run
 * after the activity's layout is in place, since every lookup is required and searches the given
 * root view. The three clickable views are also kept in fields of this binding so that unbind can
 * detach their listeners. Unbind may run only once per binding.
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

/**
 * 描述: 订单详情
 */
public class OrderDetailsServiceActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bound views; unbind sets it to null and then treats null as the
     * already-cleared marker.
     */
    private OrderDetailsServiceActivity target;

    /**
     * Views that were given click listeners, held so unbind can remove those listeners again.
     */
    private View view2131231220;
    private View view2131231108;
    private View view2131231479;

    public OrderDetailsServiceActivity_ViewBinding(OrderDetailsServiceActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsServiceActivity_ViewBinding(final OrderDetailsServiceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is absent or the view
        // is not of the requested type.
        target.act_order_details_tab = Utils.findRequiredViewAsType(source, R.id.act_order_details_tab, "field 'act_order_details_tab'", TabLayout.class);
        target.act_order_details_vp = Utils.findRequiredViewAsType(source, R.id.act_order_details_vp, "field 'act_order_details_vp'", ViewPager.class);
        target.act_order_details_countdown = Utils.findRequiredViewAsType(source, R.id.act_order_details_countdown, "field 'act_order_details_countdown'", TextView.class);
        target.act_order_details_title = Utils.findRequiredViewAsType(source, R.id.act_order_details_title, "field 'act_order_details_title'", TextView.class);
        target.act_order_details_group = Utils.findRequiredViewAsType(source, R.id.act_order_details_group, "field 'act_order_details_group'", ImageView.class);
        target.act_order_details_status = Utils.findRequiredViewAsType(source, R.id.act_order_details_status, "field 'act_order_details_status'", TextView.class);
        target.act_order_details_lv = Utils.findRequiredViewAsType(source, R.id.act_order_details_lv, "field 'act_order_details_lv'", ListView.class);
        target.act_order_details_info = Utils.findRequiredViewAsType(source, R.id.act_order_details_info, "field 'act_order_details_info'", TextView.class);
        // Looked up untyped first because the same view is both cast into a field and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.act_order_details_play, "field 'act_order_details_play' and method 'onClick'");
        target.act_order_details_play = Utils.castView(view, R.id.act_order_details_play, "field 'act_order_details_play'", TextView.class);
        view2131231220 = view;
        // Debouncing drops a rapid repeat click, so one tap does not run onClick twice; all three
        // listeners forward to the same onClick, which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.act_order_details_bll = Utils.findRequiredViewAsType(source, R.id.act_order_details_bll, "field 'act_order_details_bll'", BtnLinearLayout.class);
        target.act_order_details_bid_num = Utils.findRequiredViewAsType(source, R.id.act_order_details_bid_num, "field 'act_order_details_bid_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_order_details_demand_ll, "field 'act_order_details_demand_ll' and method 'onClick'");
        target.act_order_details_demand_ll = Utils.castView(view, R.id.act_order_details_demand_ll, "field 'act_order_details_demand_ll'", LinearLayout.class);
        view2131231108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.act_order_details_update_arrow = Utils.findRequiredViewAsType(source, R.id.act_order_details_update_arrow, "field 'act_order_details_update_arrow'", ImageView.class);
        // tv_right gets only a listener and no activity field.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        view2131231479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsServiceActivity target = this.target;
        // A second unbind fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references means the activity no longer holds the layout after
        // unbinding.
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

        // The anonymous listeners capture the activity, so detaching them cuts the link from the
        // views back to it.
        view2131231220.setOnClickListener(null);
        view2131231220 = null;
        view2131231108.setOnClickListener(null);
        view2131231108 = null;
        view2131231479.setOnClickListener(null);
        view2131231479 = null;
    }
}
