/*
 * Connects the origin button in a SelfBookMapFragment's layout to the fragment's onClick. The
 * constructor finds the required view by id and installs a debouncing listener that forwards taps.
 * unbind detaches that listener and drops both references.
 */
package com.norvovel.android.tuba40.selfbooking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelfBookMapFragment_ViewBinding implements Unbinder {
  private SelfBookMapFragment target;

  private View frgSelfMapOriginView;

  public SelfBookMapFragment_ViewBinding(final SelfBookMapFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.frg_self_map_origin, "method 'onClick'");
    frgSelfMapOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfBookMapFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    frgSelfMapOriginView.setOnClickListener(null);
    frgSelfMapOriginView = null;
  }
}
