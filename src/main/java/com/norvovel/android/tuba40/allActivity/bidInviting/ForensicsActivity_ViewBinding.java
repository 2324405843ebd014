/*
 * Wires ForensicsActivity to its layout by filling the activity's grid view field and routing taps
 * on act_forensics_pz to the activity's onClick. unbind clears the field and the listener in a
 * single call, which may run only once.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of ForensicsActivity by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class ForensicsActivity_ViewBinding implements Unbinder {
  private ForensicsActivity target;

  private View viewActForensicsPz;

  public ForensicsActivity_ViewBinding(ForensicsActivity target) {
    // Looks up ids under the window's decor view, so this form works only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ForensicsActivity_ViewBinding(final ForensicsActivity target, View source) {
    this.target = target;
    View view;
    target.act_forensics_gv = Utils.findRequiredViewAsType(source, R.id.act_forensics_gv, "field 'act_forensics_gv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.act_forensics_pz, "method 'onClick'");
    viewActForensicsPz = view;
    // The debouncing wrapper ignores a tap that arrives before the previous one has been handled
    // on the main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForensicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_forensics_gv = null;

    viewActForensicsPz.setOnClickListener(null);
    viewActForensicsPz = null;
  }
}
