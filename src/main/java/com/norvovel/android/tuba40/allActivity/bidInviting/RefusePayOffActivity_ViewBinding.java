/*
 * Connects RefusePayOffActivity to its layout: it looks up the reason list and the text field into
 * the activity's fields and routes taps on the submit view to onClick, then undoes all of this in
 * unbind.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class RefusePayOffActivity_ViewBinding implements Unbinder {
  private RefusePayOffActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View view2131234156;

  public RefusePayOffActivity_ViewBinding(RefusePayOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefusePayOffActivity_ViewBinding(final RefusePayOffActivity target, View source) {
    this.target = target;

    View view;
    target.refuseReasonLv = Utils.findRequiredViewAsType(source, R.id.act_select_item_lv, "field 'refuseReasonLv'", ListView.class);
    target.reasonContentEdt = Utils.findRequiredViewAsType(source, R.id.reason_cotent_edt, "field 'reasonContentEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reason_submit, "method 'onClick'");
    view2131234156 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefusePayOffActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refuseReasonLv = null;
    target.reasonContentEdt = null;

    view2131234156.setOnClickListener(null);
    view2131234156 = null;
  }
}
