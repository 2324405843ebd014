/*
 * ButterKnife binding for EmergencyListFragment: it assigns the list view from the inflated layout
 * and clears it on unbind.
 */
package com.norvovel.android.tuba40.allFragment.emergency;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class EmergencyListFragment_ViewBinding implements Unbinder {
  private EmergencyListFragment target;

  public EmergencyListFragment_ViewBinding(EmergencyListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if the view is not a ListView.
    target.mListModeLv = Utils.findRequiredViewAsType(source, R.id.mListModeLv, "field 'mListModeLv'", ListView.class);
  }

  @Override
  public void unbind() {
    EmergencyListFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListModeLv = null;
  }
}
