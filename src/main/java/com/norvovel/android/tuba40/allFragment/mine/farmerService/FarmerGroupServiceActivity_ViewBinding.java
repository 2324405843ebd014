/*
 * Fills the two view fields of FarmerGroupServiceActivity by looking up their ids in a root view,
 * and sets those fields back to null on unbind.
 */
package com.norvovel.android.tuba40.allFragment.mine.farmerService;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.views.PullableListView;
import com.norvovel.android.tuba40.R;

public class FarmerGroupServiceActivity_ViewBinding implements Unbinder {
  private FarmerGroupServiceActivity target;

  public FarmerGroupServiceActivity_ViewBinding(FarmerGroupServiceActivity target) {
    // By default it searches the activity window's decor view, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public FarmerGroupServiceActivity_ViewBinding(FarmerGroupServiceActivity target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing from the root or the view is not
    // of the expected type.
    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FarmerGroupServiceActivity target = this.target;
    // A second call to unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pulltorefreshlayout = null;
    target.nullLayout = null;
  }
}
