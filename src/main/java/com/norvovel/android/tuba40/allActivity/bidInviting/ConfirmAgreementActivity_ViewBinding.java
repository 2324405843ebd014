/*
 * Binds ConfirmAgreementActivity's three text views by id when constructed, and nulls them again
 * on unbind.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ConfirmAgreementActivity_ViewBinding implements Unbinder {
  private ConfirmAgreementActivity target;

  public ConfirmAgreementActivity_ViewBinding(ConfirmAgreementActivity target) {
    // The one-argument form uses the window's decor view as the root, so the ids are searched in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmAgreementActivity_ViewBinding(ConfirmAgreementActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or is not a TextView; the quoted field name goes into that
    // message.
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_text_tv, "field 'agreementTv'", TextView.class);
    target.agreementTitleTv = Utils.findRequiredViewAsType(source, R.id.agreement_title_tv, "field 'agreementTitleTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.agreement_confirm_tv, "field 'confirmTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmAgreementActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementTv = null;
    target.agreementTitleTv = null;
    target.confirmTv = null;
  }
}
