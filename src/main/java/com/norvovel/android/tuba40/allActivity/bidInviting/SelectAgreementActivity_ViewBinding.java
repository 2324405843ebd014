/*
 * ButterKnife binding: finds the ListView by id and assigns it to agreementLv. unbind clears the
 * field and the stored target, and calling unbind a second time throws IllegalStateException.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelectAgreementActivity_ViewBinding implements Unbinder {
  private SelectAgreementActivity target;

  public SelectAgreementActivity_ViewBinding(SelectAgreementActivity target) {
    // Uses the window's decor view as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAgreementActivity_ViewBinding(SelectAgreementActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a ListView.
    target.agreementLv = Utils.findRequiredViewAsType(source, R.id.select_agreement_lv, "field 'agreementLv'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementLv = null;
  }
}
