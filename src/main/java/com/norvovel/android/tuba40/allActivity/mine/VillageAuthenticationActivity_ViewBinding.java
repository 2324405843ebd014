/*
 * Looks up the address text, crops grid and submit text in the given view tree, stores them on the
 * activity, and sends clicks on the address and submit views to the activity's onClick through
 * debouncing listeners. The one-argument constructor searches the window's decor view, so it works
 * only after the activity's content is set. unbind reverses the work and may run once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;

public class VillageAuthenticationActivity_ViewBinding implements Unbinder {
  private VillageAuthenticationActivity target;

  /**
   * Kept so unbind can detach the address view's listener; the grid gets no click listener, so it
   * needs no such field.
   */
  private View view7f080361;

  private View view7f0802cf;

  public VillageAuthenticationActivity_ViewBinding(VillageAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VillageAuthenticationActivity_ViewBinding(final VillageAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_village_authentication_tv, "field 'addressTv' and method 'onClick'");
    target.addressTv = Utils.castView(view, R.id.act_village_authentication_tv, "field 'addressTv'", TextView.class);
    view7f080361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cropsGv = Utils.findRequiredViewAsType(source, R.id.act_village_authentication_gv, "field 'cropsGv'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.act_release_service_submit, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.act_release_service_submit, "field 'submitTv'", TextView.class);
    view7f0802cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VillageAuthenticationActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.cropsGv = null;
    target.submitTv = null;

    view7f080361.setOnClickListener(null);
    view7f080361 = null;
    view7f0802cf.setOnClickListener(null);
    view7f0802cf = null;
  }
}
