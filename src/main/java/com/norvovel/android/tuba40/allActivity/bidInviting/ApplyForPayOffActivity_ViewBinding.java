/*
 * Binds the two view fields of ApplyForPayOffActivity by resource id and clears them again in
 * unbind. Utils.findRequiredViewAsType looks up each id under the source view, casts the result
 * and names the field in its failure message.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.views.PullableListView;
import com.norvovel.android.tuba40.R;

public class ApplyForPayOffActivity_ViewBinding implements Unbinder {
  private ApplyForPayOffActivity target;

  public ApplyForPayOffActivity_ViewBinding(ApplyForPayOffActivity target) {
    // Without an explicit root view, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForPayOffActivity_ViewBinding(ApplyForPayOffActivity target, View source) {
    this.target = target;

    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyForPayOffActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pulltorefreshlayout = null;
    target.nullLayout = null;
  }
}
