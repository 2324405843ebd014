/*
 * Attaches click listeners to three views of an EmergencyMapFragment, all of which send clicks to
 * the fragment's onViewClicked. The views are kept so that unbind() can remove the listeners. No
 * fragment field is assigned, so unbind() only clears the target and the three listeners, and
 * calling it a second time throws IllegalStateException.
 */
package com.norvovel.android.tuba40.allFragment.emergency;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class EmergencyMapFragment_ViewBinding implements Unbinder {
  private EmergencyMapFragment target;

  private View frgEmergencyBackOriginView;
  private View frgEmergencyWantView;
  private View frgEmergencyTaskManageView;

  public EmergencyMapFragment_ViewBinding(final EmergencyMapFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the IllegalStateException that is thrown when this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.frg_emergency_back_origin, "method 'onViewClicked'");
    frgEmergencyBackOriginView = view;
    // The debounce is shared by all such listeners, so fast taps on two of these views reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_emergency_want, "method 'onViewClicked'");
    frgEmergencyWantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_emergency_task_manage, "method 'onViewClicked'");
    frgEmergencyTaskManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmergencyMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener releases the fragment that the anonymous listener captured.
    frgEmergencyBackOriginView.setOnClickListener(null);
    frgEmergencyBackOriginView = null;
    frgEmergencyWantView.setOnClickListener(null);
    frgEmergencyWantView = null;
    frgEmergencyTaskManageView.setOnClickListener(null);
    frgEmergencyTaskManageView = null;
  }
}
