/*
 * Shows a page inside an embedded WebView. initView sets the title, enables JavaScript, keeps
 * navigation inside the WebView and loads a fixed WeChat OAuth authorize address; the layout comes
 * from getLayoutId and no presenter is created.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * 授权页面
 */
public class ShouqianActivity extends BaseActivity {


    @BindView(R.id.webview_page)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("授权页面");

        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, links and redirects would be handed to an outside browser; the
        // default client keeps the OAuth redirect inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        String url2 = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=https://www.app-host.example/oauth2.php&response_type=code&scope=snsapi_userinfo&state=1#wechat_redirect";

        webView.loadUrl(url2);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shouqian;
    }

    @Override
    public void initPresenter() {

    }



}
