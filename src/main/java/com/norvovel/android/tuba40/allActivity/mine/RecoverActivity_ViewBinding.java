/*
 * Wires RecoverActivity's views and clicks. The constructor finds the phone, code and password
 * fields, the get-code text view, the show-password check box and the submit button in the given
 * root, and assigns each to its field. The three clickable views share one onClick, which tells
 * them apart by id, and each gets a listener that filters rapid repeat clicks. Those three views
 * are also held here so unbind can remove their listeners after nulling the activity's fields;
 * unbind works once and throws on a second call.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class RecoverActivity_ViewBinding implements Unbinder {
  private RecoverActivity target;

  private View getCodeView;

  private View checkPassView;

  private View recoverButtonView;

  public RecoverActivity_ViewBinding(RecoverActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RecoverActivity_ViewBinding(final RecoverActivity target, View source) {
    this.target = target;

    View view;
    target.mRecoverrEditPhone = Utils.findRequiredViewAsType(source, R.id.recoverr_edit_phone, "field 'mRecoverrEditPhone'", EditText.class);
    // The same view is stored in a field and given a click listener; the cast throws if the layout
    // uses a view type other than TextView.
    view = Utils.findRequiredView(source, R.id.recover_get_but, "field 'mRecoverGetBut' and method 'onClick'");
    target.mRecoverGetBut = Utils.castView(view, R.id.recover_get_but, "field 'mRecoverGetBut'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mReecoverEditPcode = Utils.findRequiredViewAsType(source, R.id.reecover_edit_pcode, "field 'mReecoverEditPcode'", EditText.class);
    target.mRecoverEditPass = Utils.findRequiredViewAsType(source, R.id.recover_edit_pass, "field 'mRecoverEditPass'", EditText.class);
    // A CheckBox flips its checked state before its click listener runs, which is what onClick's
    // isChecked test relies on.
    view = Utils.findRequiredView(source, R.id.recover_check_pass, "field 'mRecoverCheckPass' and method 'onClick'");
    target.mRecoverCheckPass = Utils.castView(view, R.id.recover_check_pass, "field 'mRecoverCheckPass'", CheckBox.class);
    checkPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_recover_button, "field 'mPassRecoverButton' and method 'onClick'");
    target.mPassRecoverButton = Utils.castView(view, R.id.pass_recover_button, "field 'mPassRecoverButton'", Button.class);
    recoverButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so a repeated call hits the check above.
    this.target = null;

    target.mRecoverrEditPhone = null;
    target.mRecoverGetBut = null;
    target.mReecoverEditPcode = null;
    target.mRecoverEditPass = null;
    target.mRecoverCheckPass = null;
    target.mPassRecoverButton = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    checkPassView.setOnClickListener(null);
    checkPassView = null;
    recoverButtonView.setOnClickListener(null);
    recoverButtonView = null;
  }
}
