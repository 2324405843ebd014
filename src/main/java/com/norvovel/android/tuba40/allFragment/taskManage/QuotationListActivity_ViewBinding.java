/*
 * Binds the activity's ListView by id and releases it in unbind. A second unbind throws.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class QuotationListActivity_ViewBinding implements Unbinder {
  private QuotationListActivity target;

  public QuotationListActivity_ViewBinding(QuotationListActivity target) {
    // With no root given, the search starts at the window's decor view, so the content layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QuotationListActivity_ViewBinding(QuotationListActivity target, View source) {
    this.target = target;

    target.quotation_list_list = Utils.findRequiredViewAsType(source, R.id.quotation_list_list, "field 'quotation_list_list'", ListView.class);
  }

  @Override
  public void unbind() {
    QuotationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quotation_list_list = null;
  }
}
