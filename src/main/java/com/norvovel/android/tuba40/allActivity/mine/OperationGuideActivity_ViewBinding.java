/*
 * Attaches OperationGuideActivity's tab strip and pager fields to their views and clears them
 * again on unbind.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvovel.android.tuba40.R;

public class OperationGuideActivity_ViewBinding implements Unbinder {
  private OperationGuideActivity target;

  @UiThread
  public OperationGuideActivity_ViewBinding(OperationGuideActivity target) {
    // Searches the window's decor view, so both ids must already be in the activity's content view
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationGuideActivity_ViewBinding(OperationGuideActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationGuideActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
