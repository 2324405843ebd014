/*
 * Binds AddMoreActivity's two status labels and two role rows, and sends clicks on both rows and
 * on the cancel view to onCilck through debounced listeners. Each clickable view is kept in a
 * view7f field so unbind can detach its listener. unbind first nulls the activity's fields, then
 * each kept view, and throws if called twice.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AddMoreActivity_ViewBinding implements Unbinder {
  private AddMoreActivity target;

  private View view7f080054;

  private View view7f080056;

  private View view7f080055;

  public AddMoreActivity_ViewBinding(AddMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMoreActivity_ViewBinding(final AddMoreActivity target, View source) {
    this.target = target;

    View view;
    target.serviceProviderState = Utils.findRequiredViewAsType(source, R.id.service_provider_state, "field 'serviceProviderState'", TextView.class);
    target.distributorState = Utils.findRequiredViewAsType(source, R.id.distributor_state, "field 'distributorState'", TextView.class);
    // One lookup serves both the field and the click handler: the same view is cast for
    // actAddMoreFacilitator and given the listener.
    view = Utils.findRequiredView(source, R.id.act_add_more_facilitator, "field 'actAddMoreFacilitator' and method 'onCilck'");
    target.actAddMoreFacilitator = Utils.castView(view, R.id.act_add_more_facilitator, "field 'actAddMoreFacilitator'", LinearLayout.class);
    view7f080056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
    // The dealer row is bound the same way, one view used for both field and listener.
    view = Utils.findRequiredView(source, R.id.act_add_more_dealer, "field 'actAddMoreDealer' and method 'onCilck'");
    target.actAddMoreDealer = Utils.castView(view, R.id.act_add_more_dealer, "field 'actAddMoreDealer'", LinearLayout.class);
    view7f080055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
    // The cancel view has no field on the activity; it is kept here only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.act_add_more_cancel, "method 'onCilck'");
    view7f080054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMoreActivity target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceProviderState = null;
    target.distributorState = null;
    target.actAddMoreFacilitator = null;
    target.actAddMoreDealer = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
    view7f080055.setOnClickListener(null);
    view7f080055 = null;
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
  }
}
