/*
 * Connects the ButterKnife-annotated fields of SearchPurchaseServiceAreaActivity to views in its
 * layout by id, and clears them again on unbind.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SearchPurchaseServiceAreaActivity_ViewBinding implements Unbinder {
  private SearchPurchaseServiceAreaActivity target;

  public SearchPurchaseServiceAreaActivity_ViewBinding(SearchPurchaseServiceAreaActivity target) {
    // The one-argument form looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchPurchaseServiceAreaActivity_ViewBinding(SearchPurchaseServiceAreaActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, naming the
    // field in its message, so a layout mismatch surfaces at bind time.
    target.select_countries_liner = Utils.findRequiredViewAsType(source, R.id.act_select_countries_liner, "field 'select_countries_liner'", LinearLayout.class);
    target.select_address_layout = Utils.findRequiredViewAsType(source, R.id.select_address_layout, "field 'select_address_layout'", LinearLayout.class);
    target.select_address_title = Utils.findRequiredViewAsType(source, R.id.select_address_title, "field 'select_address_title'", TextView.class);
    target.select_address_lv = Utils.findRequiredViewAsType(source, R.id.select_address_lv, "field 'select_address_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchPurchaseServiceAreaActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_countries_liner = null;
    target.select_address_layout = null;
    target.select_address_title = null;
    target.select_address_lv = null;
  }
}
