/*
 * Looks up the quote activity's tab layout and view pager by id and stores them in its fields,
 * then clears both again in unbind().
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvovel.android.tuba40.R;

public class QuoteAllServiceActivity_ViewBinding implements Unbinder {
  private QuoteAllServiceActivity target;

  public QuoteAllServiceActivity_ViewBinding(QuoteAllServiceActivity target) {
    // With only the activity given, the search root is its window's decor view, so the ids may sit
    // anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public QuoteAllServiceActivity_ViewBinding(QuoteAllServiceActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuoteAllServiceActivity target = this.target;
    // A second unbind() throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
