/*
 * Finds the back-to-origin view in the given tree and sends its clicks through a debouncing
 * listener to onViewClicked; unbind detaches that listener and may run once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class VillageMassifMapActivity_ViewBinding implements Unbinder {
  private VillageMassifMapActivity target;

  private View view7f080703;

  public VillageMassifMapActivity_ViewBinding(VillageMassifMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VillageMassifMapActivity_ViewBinding(final VillageMassifMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view has this id, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.frg_auction_back_origin, "method 'onViewClicked'");
    view7f080703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VillageMassifMapActivity target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f080703.setOnClickListener(null);
    view7f080703 = null;
  }
}
