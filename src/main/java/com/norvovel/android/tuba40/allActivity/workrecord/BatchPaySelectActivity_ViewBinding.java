/*
 * Links btnPay to the btn_go_pay view and sends its debounced clicks to the activity's onClick.
 * unbind clears those links.
 */
package com.norvovel.android.tuba40.allActivity.workrecord;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class BatchPaySelectActivity_ViewBinding implements Unbinder {
  private BatchPaySelectActivity target;

  private View btnPayView;

  public BatchPaySelectActivity_ViewBinding(BatchPaySelectActivity target) {
    // Searches the activity's whole window for the button.
    this(target, target.getWindow().getDecorView());
  }

  public BatchPaySelectActivity_ViewBinding(final BatchPaySelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_go_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BatchPaySelectActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPay = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
