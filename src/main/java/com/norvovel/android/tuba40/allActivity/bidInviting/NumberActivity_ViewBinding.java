/*
 * Wires NumberActivity to its layout: the activity gets a number input and a unit text view, and
 * taps on the confirm view and on the unit view both go to the activity's single onClick. unbind
 * clears both fields and both listeners, and it throws if run twice.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of NumberActivity by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class NumberActivity_ViewBinding implements Unbinder {
  private NumberActivity target;

  private View viewActNumberConfirm;

  private View viewActNumberUnit;

  public NumberActivity_ViewBinding(NumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NumberActivity_ViewBinding(final NumberActivity target, View source) {
    this.target = target;
    View view;
    target.act_number_num_edt = Utils.findRequiredViewAsType(source, R.id.act_number_num_edt, "field 'act_number_num_edt'", EditText.class);
    // act_number_unit is bound twice, here as a field and below as a click source. Both lookups
    // return the same view, so unbind clears the field and separately detaches the listener held
    // in viewActNumberUnit.
    target.act_number_unit = Utils.findRequiredViewAsType(source, R.id.act_number_unit, "field 'act_number_unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_number_confirm, "method 'onClick'");
    viewActNumberConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_number_unit, "method 'onClick'");
    viewActNumberUnit = view;
    // Both listeners call the same onClick, so that method has to tell the confirm and unit views
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_number_num_edt = null;
    target.act_number_unit = null;

    viewActNumberConfirm.setOnClickListener(null);
    viewActNumberConfirm = null;
    viewActNumberUnit.setOnClickListener(null);
    viewActNumberUnit = null;
  }
}
