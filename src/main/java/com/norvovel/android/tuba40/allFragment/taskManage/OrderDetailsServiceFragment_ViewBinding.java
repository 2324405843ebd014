/*
 * Binds the fragment's RecyclerView and its NestedScrollView by id from a given root view and
 * later clears them. The constructor fills both fields, and unbind sets them back to null. A
 * second unbind throws, because the target is cleared on the first call.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class OrderDetailsServiceFragment_ViewBinding implements Unbinder {
  private OrderDetailsServiceFragment target;

  public OrderDetailsServiceFragment_ViewBinding(OrderDetailsServiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // field text is used in that error message.
    target.frg_order_details_rv = Utils.findRequiredViewAsType(source, R.id.frg_order_details_rv, "field 'frg_order_details_rv'", RecyclerView.class);
    target.frg_order_details_empty = Utils.findRequiredViewAsType(source, R.id.frg_order_details_empty, "field 'frg_order_details_empty'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsServiceFragment target = this.target;
    // The null target marks a binding already released, so calling unbind twice is an error rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frg_order_details_rv = null;
    target.frg_order_details_empty = null;
  }
}
