/*
 * Fills the order-details fragment's RecyclerView and empty-state NestedScrollView fields from a
 * source view using Utils.findRequiredViewAsType. That method fails with the given field
 * description when a view is missing or has the wrong type. unbind clears both fields and drops
 * the target reference, and a second unbind call throws IllegalStateException.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class OrderDetailsPurchaseFragment_ViewBinding implements Unbinder {
    private OrderDetailsPurchaseFragment target;

    public OrderDetailsPurchaseFragment_ViewBinding(OrderDetailsPurchaseFragment target, View source) {
        this.target = target;

        target.frg_order_details_rv = Utils.findRequiredViewAsType(source, R.id.frg_order_details_rv, "field 'frg_order_details_rv'", RecyclerView.class);
        target.frg_order_details_empty = Utils.findRequiredViewAsType(source, R.id.frg_order_details_empty, "field 'frg_order_details_empty'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsPurchaseFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated call always fails at the check
        // above.
        this.target = null;

        target.frg_order_details_rv = null;
        target.frg_order_details_empty = null;
    }
}
