/*
 * Wires the three clickable views of PayByAreaActivity to its onClick through debouncing
 * listeners, and keeps each view so unbind can detach it later. Construct it after the layout is
 * set, and call unbind at most once, because a second call throws.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class PayByAreaActivity_ViewBinding implements Unbinder {
  private PayByAreaActivity target;

  private View view7f080526;

  private View view7f080529;

  private View view7f0801f4;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  public PayByAreaActivity_ViewBinding(PayByAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayByAreaActivity_ViewBinding(final PayByAreaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, and the debouncing listener drops
    // rapid repeat clicks before forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.cons_once, "method 'onClick'");
    view7f080526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_year, "method 'onClick'");
    view7f080529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_order_pay_immedi_pay, "method 'onClick'");
    view7f0801f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the listeners and references so the views no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080526.setOnClickListener(null);
    view7f080526 = null;
    view7f080529.setOnClickListener(null);
    view7f080529 = null;
    view7f0801f4.setOnClickListener(null);
    view7f0801f4 = null;
  }
}
