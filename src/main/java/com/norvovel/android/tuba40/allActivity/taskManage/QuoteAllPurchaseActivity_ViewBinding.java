/*
 * Binds QuoteAllPurchaseActivity's tab layout and view pager from a root view and clears them in
 * unbind. The one-argument constructor uses the window's decor view as root.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvovel.android.tuba40.R;

public class QuoteAllPurchaseActivity_ViewBinding implements Unbinder {
  private QuoteAllPurchaseActivity target;

  public QuoteAllPurchaseActivity_ViewBinding(QuoteAllPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuoteAllPurchaseActivity_ViewBinding(QuoteAllPurchaseActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuoteAllPurchaseActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they stop pointing at views after unbinding.
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
