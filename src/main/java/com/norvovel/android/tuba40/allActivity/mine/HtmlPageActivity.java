/*
 * Shows a titled page in a SafetyWebView; the title and address come from the start Intent's
 * extras, built with getBundle. The web view follows the activity's lifecycle and is resumed,
 * paused and destroyed with it.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.SafetyWebView;

public class HtmlPageActivity extends BaseActivity {

    private static final String TITLE = "title";
    private static final String LOAD_URL = "loadUrl";

    @BindView(R.id.act_html_page_wv)
    SafetyWebView mWebView;

    private String title;
    private String loadUrl;

    /**
     * The keys here are the ones initView reads, so callers should start this activity with this
     * bundle as extras.
     */
    public static Bundle getBundle(String title, String loadUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(LOAD_URL, loadUrl);
        return bundle;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_html_page;
    }

    @Override
    public void initView() {
        Bundle bundle = super.getIntent().getExtras();
        // Without extras the screen keeps no title and loads nothing.
        if (bundle == null) {
            return;
        }
        title = bundle.getString(TITLE);
        loadUrl = bundle.getString(LOAD_URL);

        setTitle();
        tv_title.setText(title);
        mWebView.loadUrl(loadUrl);
    }

    @Override
    protected void onResume() {
        // Each lifecycle hook forwards to the web view before calling the superclass, skipping it
        // when the field is null.
        if (mWebView != null) {
            mWebView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
