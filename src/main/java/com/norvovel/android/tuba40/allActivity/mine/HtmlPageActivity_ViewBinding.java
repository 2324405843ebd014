/*
 * Finds the web view of HtmlPageActivity's layout for ButterKnife, stores it in mWebView, and
 * clears that field again on unbind.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.SafetyWebView;

public class HtmlPageActivity_ViewBinding implements Unbinder {
  private HtmlPageActivity target;

  public HtmlPageActivity_ViewBinding(HtmlPageActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HtmlPageActivity_ViewBinding(HtmlPageActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.act_html_page_wv, "field 'mWebView'", SafetyWebView.class);
  }

  @Override
  public void unbind() {
    HtmlPageActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
