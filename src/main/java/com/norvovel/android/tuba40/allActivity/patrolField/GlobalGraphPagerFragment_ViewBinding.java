/*
 * Binds the layout's mapView view to the fragment's mapView field on construction and sets that
 * field back to null on unbind.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norvovel.android.tuba40.R;

public class GlobalGraphPagerFragment_ViewBinding implements Unbinder {
  private GlobalGraphPagerFragment target;

  public GlobalGraphPagerFragment_ViewBinding(GlobalGraphPagerFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    GlobalGraphPagerFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
