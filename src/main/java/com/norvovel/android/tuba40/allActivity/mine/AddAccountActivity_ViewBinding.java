/*
 * Wires AddAccountActivity to its layout. It finds the account EditText and puts a debounced click
 * listener on the submit view that calls OnClick; unbind reverses both steps and may run only
 * once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  private View view7f080523;

  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    // Given only the activity, its decor view becomes the root searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    target.zhifubEdt = Utils.findRequiredViewAsType(source, R.id.alipay_account_edt, "field 'zhifubEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.conmfirm_submit_tv, "method 'OnClick'");
    view7f080523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAccountActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhifubEdt = null;

    // The listener is detached from the kept view before the reference is dropped.
    view7f080523.setOnClickListener(null);
    view7f080523 = null;
  }
}
