/*
 * Wires OrderPayActivity to its layout. Four views become activity fields (a fee text view, a
 * radio group, a radio button and the title text), and the iv_left_layout and
 * act_order_pay_immedi_pay views forward taps to the activity's onClick. unbind nulls the fields
 * and detaches both listeners, and it can run only once.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of OrderPayActivity by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View viewIvLeftLayout;

  private View viewActOrderPayImmediPay;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // This form uses the decor view, so the content view must be set first; otherwise the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;
    View view;
    target.act_order_pay_fee = Utils.findRequiredViewAsType(source, R.id.act_order_pay_fee, "field 'act_order_pay_fee'", TextView.class);
    // The field act_order_pay_rg is filled from the id act_order_recharge_rg, not from an id
    // matching its name, so renaming or removing that id in the layout breaks binding here.
    target.act_order_pay_rg = Utils.findRequiredViewAsType(source, R.id.act_order_recharge_rg, "field 'act_order_pay_rg'", RadioGroup.class);
    target.walletPayRb = Utils.findRequiredViewAsType(source, R.id.act_order_pay_rb_wallet, "field 'walletPayRb'", RadioButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_layout, "method 'onClick'");
    viewIvLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_order_pay_immedi_pay, "method 'onClick'");
    viewActOrderPayImmediPay = view;
    // Debounced like the other listener: a tap that arrives before the previous one has been
    // handled on the main thread is ignored, so a double tap does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_order_pay_fee = null;
    target.act_order_pay_rg = null;
    target.walletPayRb = null;
    target.tv_title = null;

    viewIvLeftLayout.setOnClickListener(null);
    viewIvLeftLayout = null;
    viewActOrderPayImmediPay.setOnClickListener(null);
    viewActOrderPayImmediPay = null;
  }
}
