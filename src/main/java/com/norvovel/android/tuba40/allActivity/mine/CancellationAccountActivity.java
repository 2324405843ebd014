/*
 * Shows the account cancellation screen, a page loaded into a SafetyWebView above a confirm
 * button. Confirming opens a PromptDialog, and its confirm listener reads the stored user id and
 * calls the presenter's cancelAccount. On success, cancelAccountSuc closes SettingActivity and
 * runs loginout, which stops the location service, wipes local caches and login state, clears
 * notifications and finishes this screen. The WebView is resumed, paused and destroyed along with
 * the activity.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.torvelio.base.bases.AppManager;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.SpUtil2;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.presenter.CancellationAccountPresenter;
import com.norvovel.android.tuba40.allActivity.mine.view.CancellationAccountView;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.service.LocationService;
import com.norvovel.android.tuba40.utils.ServiceUtil;
import com.norvovel.android.tuba40.widget.SafetyWebView;

/**
 * 注销申请
 */
public class CancellationAccountActivity extends BaseActivity<CancellationAccountPresenter> implements CancellationAccountView {
    private TextView mTvConfirm;
    private SafetyWebView mWebView;

    @Override
    public int getLayoutId(){
        return R.layout.activity_cancellation_account;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CancellationAccountPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("注销申请");
        // The fields stay null until initView runs, which is why the lifecycle overrides check
        // them before use.
        mWebView = findViewById(R.id.webView);
        mTvConfirm = findViewById(R.id.tv_confirm);

        mWebView.loadUrl("http://www.app-portal.example/logout.html");
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view){
        if(view.getId()== R.id.tv_confirm){
            // The request is sent only from the dialog's confirm listener, so dismissing the
            // dialog leaves the account untouched.
            PromptDialog promptDialog = new PromptDialog(mContext,"账号注销即刻生效，且不可恢复，您确认要继续吗？");
            promptDialog.setBtnText("我再想想","确认注销");
            promptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    // The user id is read from the saved login info at the moment of confirmation
                    // rather than being kept in the activity.
                    String user_id = UserLoginBiz.getInstance(CancellationAccountActivity.this).readUserInfo().getId();
                    mPresenter.cancelAccount(user_id);
                }
            });
            promptDialog.show();
        }
    }

    @Override
    public void showLoading(String tip) {
        startProgressDialog(tip);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void cancelAccountSuc() {
        // SettingActivity is closed through the AppManager stack first, so it is not left behind
        // once this screen finishes.
        AppManager.getAppManager().finishActivity(SettingActivity.class);
        loginout();
    }

    @Override
    protected void onResume() {
        // The null check covers lifecycle callbacks that arrive before initView has assigned the
        // WebView.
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
            // The WebView is destroyed before super.onDestroy, while the activity is still being
            // torn down.
            mWebView.destroy();
        }
        super.onDestroy();
    }
    //------------------------------------注销登录------------------------------------
    private void loginout() {
        // The location service is stopped only if it is running, and before any cached data is
        // cleared.
        if (ServiceUtil.isServiceRunning(this, LocationService.class.getName())) {
            Intent intent = new Intent(this, LocationService.class);
            stopService(intent);
        }
        // ACache and SpUtil2 each hold local data, so both are cleared to remove stored values for
        // the cancelled account.
        ACache.get(this).clear();
        SpUtil2.init(this).clearAll();
        UserLoginBiz.getInstance(mContext).logout();
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        // logout() repeats the UserLoginBiz logout, this time through the application context
        // rather than mContext.
        logout();
        finish();
        fininshActivityAnim();
    }

    private void logout(){
        UserLoginBiz.getInstance(MyApp.getAppContext()).logout();
    }
}
