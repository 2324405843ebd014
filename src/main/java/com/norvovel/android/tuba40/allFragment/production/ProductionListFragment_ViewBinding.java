/*
 * On construction, binds ProductionListFragment's mListModeLv to the required ListView with id
 * mListModeLv, failing if that view is missing or is not a ListView. unbind clears the field and
 * the target, so a second call throws IllegalStateException.
 */
package com.norvovel.android.tuba40.allFragment.production;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ProductionListFragment_ViewBinding implements Unbinder {
  private ProductionListFragment target;

  public ProductionListFragment_ViewBinding(ProductionListFragment target, View source) {
    this.target = target;

    this.target.mListModeLv = Utils.findRequiredViewAsType(source, R.id.mListModeLv, "field 'mListModeLv'", ListView.class);
  }

  @Override
  public void unbind() {
    ProductionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListModeLv = null;
  }
}
