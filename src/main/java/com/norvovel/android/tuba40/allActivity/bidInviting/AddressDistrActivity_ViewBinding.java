/*
 * Looks up the activity's address ListView in a view tree and stores it in the activity field,
 * then clears it on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType expects a ListView with that id to exist.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AddressDistrActivity_ViewBinding implements Unbinder {
  private AddressDistrActivity target;

  public AddressDistrActivity_ViewBinding(AddressDistrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressDistrActivity_ViewBinding(AddressDistrActivity target, View source) {
    this.target = target;

    target.act_address_distr_lv = Utils.findRequiredViewAsType(source, R.id.act_address_distr_lv, "field 'act_address_distr_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    AddressDistrActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_address_distr_lv = null;
  }
}
