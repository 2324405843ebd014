/*
 * Binds BindPhoneNumberActivity's annotated fields to views in its layout and routes clicks on the
 * get-code button, password checkbox and submit button to its onClick. The constructor looks each
 * view up under a root view and throws if a required id is missing or has the wrong type. It also
 * keeps the three clickable views so that unbind can detach their listeners. unbind clears every
 * bound field and listener, and it may run only once per binding.
 */
package com.norvovel.android.tuba40.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindPhoneNumberActivity target;

  /**
   * Held only so unbind can remove the click listener from the get-code button.
   */
  private View view7f080457;

  private View view7f080d7b;

  private View view7f080cce;

  public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.mRegisterEditPhone = Utils.findRequiredViewAsType(source, R.id.register_edit_phone, "field 'mRegisterEditPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_getcode_but, "field 'mRegisterGetBut' and method 'onClick'");
    target.mRegisterGetBut = Utils.castView(view, R.id.bind_getcode_but, "field 'mRegisterGetBut'", TextView.class);
    view7f080457 = view;
    // The debouncing listener ignores further clicks until it re-arms itself on the main thread,
    // so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRegisterEditPcode = Utils.findRequiredViewAsType(source, R.id.register_edit_pcode, "field 'mRegisterEditPcode'", EditText.class);
    target.register_lr_pass = Utils.findRequiredViewAsType(source, R.id.register_lr_pass, "field 'register_lr_pass'", LinearLayout.class);
    target.mRegisterEditPass = Utils.findRequiredViewAsType(source, R.id.register_edit_pass, "field 'mRegisterEditPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_check_pass, "field 'mRegisterCheckPass' and method 'onClick'");
    target.mRegisterCheckPass = Utils.castView(view, R.id.register_check_pass, "field 'mRegisterCheckPass'", CheckBox.class);
    view7f080d7b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_register_button, "field 'mPassRegisterButton' and method 'onClick'");
    target.mPassRegisterButton = Utils.castView(view, R.id.pass_register_button, "field 'mPassRegisterButton'", Button.class);
    view7f080cce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNtextviewo = Utils.findRequiredViewAsType(source, R.id.ntextviewo, "field 'mNtextviewo'", TextView.class);
    target.register_lr_xy = Utils.findRequiredViewAsType(source, R.id.register_lr_xy, "field 'register_lr_xy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BindPhoneNumberActivity target = this.target;
    // A second unbind reaches this check and throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterEditPhone = null;
    target.mRegisterGetBut = null;
    target.mRegisterEditPcode = null;
    target.register_lr_pass = null;
    target.mRegisterEditPass = null;
    target.mRegisterCheckPass = null;
    target.mPassRegisterButton = null;
    target.mNtextviewo = null;
    target.register_lr_xy = null;

    // Listeners are removed from the stored views so they no longer call back into the activity.
    view7f080457.setOnClickListener(null);
    view7f080457 = null;
    view7f080d7b.setOnClickListener(null);
    view7f080d7b = null;
    view7f080cce.setOnClickListener(null);
    view7f080cce = null;
  }
}
