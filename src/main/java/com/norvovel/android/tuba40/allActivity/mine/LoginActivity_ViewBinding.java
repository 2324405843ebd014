/*
 * Binds LoginActivity's nine fields: the root layout, phone and password inputs, agreement box,
 * login button, register and forgot-password texts, WeChat login area and password-visibility box.
 * Five of these views send taps to onClick(View), where the handler tells them apart by id. unbind
 * nulls every field and removes each listener. It throws if it is called a second time.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of LoginActivity (written by hand in the form of the generated bindings).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private LoginActivity target;

  /**
   * The five clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewPassLoginButton;
  private View viewRegisterText;
  private View viewForgetPwdText;
  private View viewWxLoginBut;
  private View viewLoginCheckPass;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the decor view, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The root layout, the two inputs and the agreement box are looked up without listeners. A
    // missing id or wrong type throws with the quoted description.
    target.mActivityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'mActivityLogin'", LinearLayout.class);
    target.mLoginEditPhone = Utils.findRequiredViewAsType(source, R.id.login_edit_phone, "field 'mLoginEditPhone'", EditText.class);
    target.mLoginEditPass = Utils.findRequiredViewAsType(source, R.id.login_edit_pass, "field 'mLoginEditPass'", EditText.class);
    // The agreement CheckBox gets no click listener here; its checked state is read from the
    // field.
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    // Each clickable view is found, checked for its type with castView, stored in its field, and
    // then given a debounced listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.pass_login_button, "field 'mPassLoginButton' and method 'onClick'");
    target.mPassLoginButton = Utils.castView(view, R.id.pass_login_button, "field 'mPassLoginButton'", Button.class);
    viewPassLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_text, "field 'mRegisterText' and method 'onClick'");
    target.mRegisterText = Utils.castView(view, R.id.register_text, "field 'mRegisterText'", TextView.class);
    viewRegisterText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_text, "field 'mForgetPwdText' and method 'onClick'");
    target.mForgetPwdText = Utils.castView(view, R.id.forget_pwd_text, "field 'mForgetPwdText'", TextView.class);
    viewForgetPwdText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_but, "field 'mWxLoginBut' and method 'onClick'");
    target.mWxLoginBut = Utils.castView(view, R.id.wx_login_but, "field 'mWxLoginBut'", LinearLayout.class);
    viewWxLoginBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password-visibility box is a CheckBox. It toggles itself when tapped, and the tap is
    // also sent to onClick.
    view = Utils.findRequiredView(source, R.id.login_check_pass, "field 'mLoginCheckPass' and method 'onClick'");
    target.mLoginCheckPass = Utils.castView(view, R.id.login_check_pass, "field 'mLoginCheckPass'", CheckBox.class);
    viewLoginCheckPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including those without listeners.
    target.mActivityLogin = null;
    target.mRegisterText = null;
    target.mForgetPwdText = null;
    target.mPassLoginButton = null;
    target.mWxLoginBut = null;
    target.mLoginEditPhone = null;
    target.mLoginEditPass = null;
    target.mLoginCheckPass = null;
    target.mCbAgreement = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // to the activity.
    viewPassLoginButton.setOnClickListener(null);
    viewPassLoginButton = null;
    viewRegisterText.setOnClickListener(null);
    viewRegisterText = null;
    viewForgetPwdText.setOnClickListener(null);
    viewForgetPwdText = null;
    viewWxLoginBut.setOnClickListener(null);
    viewWxLoginBut = null;
    viewLoginCheckPass.setOnClickListener(null);
    viewLoginCheckPass = null;
  }
}
