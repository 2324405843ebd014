/*
 * Connects RegisterActivity's layout to its fields and its onClick handler. The constructor looks
 * up each view by id, stores it in the activity's fields, and hooks three clickable views to
 * onClick through debouncing listeners; unbind reverses this. Construction has to happen after the
 * activity's content view is set. unbind may run only once, because a second call throws. Anything
 * added to the constructor also has to be cleared in unbind.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of RegisterActivity (written by hand in the form of the generated bindings).
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners, including
   * pass_register_button, which has no activity field.
   */
  private View viewRegisterGetBut;
  private View viewPassRegisterButton;
  private View viewRegisterCheckPass;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the activity's decor view, so every view below must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mRegisterEditPhone = Utils.findRequiredViewAsType(source, R.id.register_edit_phone, "field 'mRegisterEditPhone'", EditText.class);
    target.mRegisterEditPcode = Utils.findRequiredViewAsType(source, R.id.register_edit_pcode, "field 'mRegisterEditPcode'", EditText.class);
    target.mRegisterEditPass = Utils.findRequiredViewAsType(source, R.id.register_edit_pass, "field 'mRegisterEditPass'", EditText.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    // These lookups are required: a missing id or a view of the wrong class fails here, with the
    // quoted description in the message, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.register_get_but, "field 'mRegisterGetBut' and method 'onClick'");
    target.mRegisterGetBut = Utils.castView(view, R.id.register_get_but, "field 'mRegisterGetBut'", TextView.class);
    viewRegisterGetBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onClick, which has to tell them apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_register_button, "method 'onClick'");
    viewPassRegisterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_check_pass, "field 'mRegisterCheckPass' and method 'onClick'");
    target.mRegisterCheckPass = Utils.castView(view, R.id.register_check_pass, "field 'mRegisterCheckPass'", CheckBox.class);
    viewRegisterCheckPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call stops at the check above.
    this.target = null;

    target.mRegisterGetBut = null;
    target.mRegisterEditPhone = null;
    target.mRegisterEditPcode = null;
    target.mRegisterEditPass = null;
    target.mRegisterCheckPass = null;
    target.mCbAgreement = null;

    viewRegisterGetBut.setOnClickListener(null);
    viewRegisterGetBut = null;
    viewPassRegisterButton.setOnClickListener(null);
    viewPassRegisterButton = null;
    viewRegisterCheckPass.setOnClickListener(null);
    viewRegisterCheckPass = null;
  }
}
