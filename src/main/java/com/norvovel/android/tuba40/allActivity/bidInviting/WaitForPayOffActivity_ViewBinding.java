package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.torvelio.base.views.PullableListView;

/**
 * Binds the views and click handlers of WaitForPayOffActivity by id; every lookup is required, so a layout
 * missing one of these ids fails at bind time.
 */
public class WaitForPayOffActivity_ViewBinding implements Unbinder {
  private WaitForPayOffActivity target;

  public WaitForPayOffActivity_ViewBinding(WaitForPayOffActivity target) {
    // Looks the views up under the window's decor view, so it must be called after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public WaitForPayOffActivity_ViewBinding(WaitForPayOffActivity target, View source) {
    this.target = target;
    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitForPayOffActivity target = this.target;
    // Unbinding works once only: a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.view_pulltorefreshlayout = null;
    target.nullLayout = null;
  }
}
