/*
 * Looks up, by id under the given root view, the three views named by the activity's @BindView
 * fields, and assigns them into those fields with their required types; unbind sets them back to
 * null.
 */
package com.norvovel.android.tuba40.allFragment.mine.serviceBiness;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.views.PullableListView;
import com.norvovel.android.tuba40.R;

public class GroupPurchaseServiceActivity_ViewBinding implements Unbinder {
  private GroupPurchaseServiceActivity target;

  public GroupPurchaseServiceActivity_ViewBinding(GroupPurchaseServiceActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupPurchaseServiceActivity_ViewBinding(GroupPurchaseServiceActivity target, View source) {
    this.target = target;

    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.group_expand_lv, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    GroupPurchaseServiceActivity target = this.target;
    // unbind works only once: after the target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pulltorefreshlayout = null;
    target.nullLayout = null;
    target.expandableListView = null;
  }
}
