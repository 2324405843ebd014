/*
 * Binds ShouqianActivity's webView field to the WebView with id webview_page, found under the
 * decor view or a given root. The lookup throws if the view is absent or of another type.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ShouqianActivity_ViewBinding implements Unbinder {
  private ShouqianActivity target;

  public ShouqianActivity_ViewBinding(ShouqianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouqianActivity_ViewBinding(ShouqianActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_page, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShouqianActivity target = this.target;
    // The target is nulled first, so a repeated unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
