package com.norvovel.android.tuba40.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView for the app's own web pages (agreements, account cancellation). JavaScript is on for
 * those pages, while local file access and the system's built-in JavaScript bridges are off, so a
 * loaded page cannot reach the device's files or those bridges. Links open inside the view.
 */
public class SafetyWebView extends WebView {

    public SafetyWebView(Context context) {
        super(context);
        init();
    }

    public SafetyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SafetyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setSavePassword(false);
        // Bridges that older system WebViews register on their own.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        setWebViewClient(new WebViewClient());
    }
}
