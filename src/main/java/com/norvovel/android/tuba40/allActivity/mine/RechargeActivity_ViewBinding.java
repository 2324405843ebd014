/*
 * Connects RechargeActivity's layout to its fields and click handler. The constructor looks up the
 * radio group, amount field and submit view in the given root, then routes submit clicks to
 * onClick through a listener that filters rapid repeat clicks. unbind undoes this, and it works
 * only once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View submitView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type.
    target.rechageGroup = Utils.findRequiredViewAsType(source, R.id.recharge_radgroup, "field 'rechageGroup'", RadioGroup.class);
    target.rechargeEdt = Utils.findRequiredViewAsType(source, R.id.rechage_num_edt, "field 'rechargeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recharge_submit_tv, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechageGroup = null;
    target.rechargeEdt = null;

    // Clearing the listener stops the view from holding a reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
