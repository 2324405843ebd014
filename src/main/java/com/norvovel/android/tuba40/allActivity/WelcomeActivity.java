/*
 * Acts as the entry screen: it gates start-up on privacy agreement, then syncs parameters through
 * WelcomePresenter before opening MainActivity. If agreement was given earlier, or is given in the
 * dialog, agreeAfter initialises the SDK when it is not ready and starts the chain. Each success
 * callback triggers the next presenter call: machine categories, then track params, then their
 * update, then work-width params, then their update. The final success or onUpdateParamsFail
 * schedules MainActivity one second later, while refusing the agreement just finishes the screen.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.manager.PrivacyManager;
import com.torvelio.base.utils.SpUtil2;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.WelcomePresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.WelcomeView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UpDataData;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;
import com.norvovel.android.tuba40.dialog.AgreementDialog;
import com.norvovel.android.tuba40.sdk.SdkManager;

import java.util.List;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeView {


    /**
     * Read from the "Welcome_State" preference in initView, defaulting to false; it is null before
     * then.
     */
    Boolean WelcomeState = null;

    @Override
    public void initPresenter() {
        mPresenter = new WelcomePresenter(this);
    }

    @Override
    public void initView() {
        disableSwipeBack();
        WelcomeState = SpUtil2.init(mContext).readBoolean("Welcome_State", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Users who agreed earlier go straight to setup; everyone else must accept the dialog
        // first.
        if(PrivacyManager.hasPrivacyAgreed()) {
            agreeAfter();
        } else {
            showAgreementDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void getVersionUpdateSuccess(UpDataData upDataData) {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    private void showAgreementDialog() {
        final AgreementDialog dialog = new AgreementDialog(this);
        dialog.setOnAgreementDialogListener(new AgreementDialog.OnAgreementDialogListener() {
            @Override
            public void onAgree() {
                dialog.dismiss();
                // The agreement is recorded before setup starts.
                PrivacyManager.onPrivacyAgreed();
                agreeAfter();
            }

            @Override
            public void onDisagree() {
                dialog.dismiss();
                // Refusing closes the screen without initialising the SDK or syncing parameters.
                finish();
            }
        });
        dialog.show();
    }

    private void agreeAfter() {
        // The SDK is initialised only when the app reports it is not ready yet.
        if(!MyApp.INSTANCE.checkSdkReady()) {
            SdkManager.initSdk(getApplication());
        }
        // The parameter sync chain ends by opening the main screen, on success or failure.
        mPresenter.queryMachineCategoryList();
    }

    private void delayGoMain() {
        // The message waits 1000 ms, about one second, before the handler opens the main screen.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Overriding dispatchMessage makes every message, whatever its contents, open MainActivity
     * with CLEAR_TOP and then finish this screen.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void getuploadLocationSuccess(String state) {

    }

    @Override
    public void qery4GWorkStatusSuccess(Boolean state) {

    }

    @Override
    public void queryLastUnloadedWorkHistorySuccess(List<WorkHistory> workHistory) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean mTrackParamsBean) {
        // Second step: stores the fetched track parameters.
        mPresenter.updateTrackParams(mTrackParamsBean);
    }

    @Override
    public void updateParamSuccess() {
        // Third step: after the track update, fetches the work-width parameters.
        mPresenter.queryWorkWidthParams();
    }

    @Override
    public void trackWorkWidthParamListSuccess(List<WorkWidthParam> mWorkWidthParams) {
        // Fourth step: stores the fetched work-width parameters.
        mPresenter.updateWorkWidthParams(mWorkWidthParams);
    }

    @Override
    public void updateWorkWidthParamListSuccess() {
        // Last step of the chain: moves on to the main screen.
        delayGoMain();
    }

    @Override
    public void onUpdateParamsFail() {
        // A failed update still leads to the main screen, so start-up never stalls here.
        delayGoMain();
    }

    @Override
    public void afterUpdateMachineCategoryList() {
        // First step after the machine categories are updated: fetch the track parameters.
        mPresenter.trackParams();
    }
}
