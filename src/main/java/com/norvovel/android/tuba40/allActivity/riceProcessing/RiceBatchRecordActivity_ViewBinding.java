/*
 * Binds RiceBatchRecordActivity's record list and view-mode radio group by resource ID, and nulls
 * them on unbind. Both views are required, so binding fails if the layout lacks either one.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class RiceBatchRecordActivity_ViewBinding implements Unbinder {
  private RiceBatchRecordActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public RiceBatchRecordActivity_ViewBinding(RiceBatchRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiceBatchRecordActivity_ViewBinding(RiceBatchRecordActivity target, View source) {
    this.target = target;

    target.rv_rice_batch_record = Utils.findRequiredViewAsType(source, R.id.rv_rice_batch_record, "field 'rv_rice_batch_record'", RecyclerView.class);
    target.rg_view_mode = Utils.findRequiredViewAsType(source, R.id.rg_view_mode, "field 'rg_view_mode'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiceBatchRecordActivity target = this.target;
    // Throws on a second call, so unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_rice_batch_record = null;
    target.rg_view_mode = null;
  }
}
