/*
 * Connects the activity's two lists and confirm button to its fields, and routes clicks on the
 * confirm button and the left icon to the single onViewClicked handler. The handler tells the two
 * apart by the clicked view. The clickable views are kept here only so that unbind can detach
 * their listeners. Calling unbind clears the activity fields and those listeners in one pass, and
 * it may be called only once.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelectWorkPaidTypesActivity_ViewBinding implements Unbinder {
  private SelectWorkPaidTypesActivity target;

  /**
   * Held only so that unbind can remove the listener, since the activity has no field for this
   * view.
   */
  private View ivLeftView;
  private View btConfirmView;

  public SelectWorkPaidTypesActivity_ViewBinding(SelectWorkPaidTypesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectWorkPaidTypesActivity_ViewBinding(final SelectWorkPaidTypesActivity target,
      View source) {
    this.target = target;

    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_letf, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    View view;
    // The confirm button is both assigned to a field and given a click handler, so it is looked up
    // once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    // ButterKnife's debouncing listener drops a click that arrives within the same frame as an
    // earlier click, which blocks double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This icon only gets a click handler; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectWorkPaidTypesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.rvRight = null;
    target.btConfirm = null;

    // Listeners are removed so the views stop holding a reference to the activity.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
