/*
 * Looks up the three widgets that PartInGroupPriceActivity declares with @BindView and assigns
 * them to its fields, throwing if an id is missing or a view has another class. unbind() nulls
 * them and throws if it runs twice.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

public class PartInGroupPriceActivity_ViewBinding implements Unbinder {
  private PartInGroupPriceActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public PartInGroupPriceActivity_ViewBinding(PartInGroupPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartInGroupPriceActivity_ViewBinding(PartInGroupPriceActivity target, View source) {
    this.target = target;

    target.daofuLayout = Utils.findRequiredViewAsType(source, R.id.partin_daofu_layout, "field 'daofuLayout'", LinearLayout.class);
    target.extrPriceTv = Utils.findRequiredViewAsType(source, R.id.etra_price_tv, "field 'extrPriceTv'", TextView.class);
    target.gendiLv = Utils.findRequiredViewAsType(source, R.id.partin_groupp_price_lv, "field 'gendiLv'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    PartInGroupPriceActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daofuLayout = null;
    target.extrPriceTv = null;
    target.gendiLv = null;
  }
}
