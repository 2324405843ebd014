/*
 * Collects an Alipay account from one text field and submits it through WalletPressent together
 * with the logged-in user's id. Of the WalletView callbacks, only loading, error and add-account
 * do anything here. On success the account is stored under "zhifubao" in SpUtil2, RESULT_OK is set
 * and the screen closes.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

/**
 * 添加账户
 */
public class AddAccountActivity extends BaseActivity<WalletPressent> implements WalletView {

    /**
     * Holds the trimmed input from the submit tap until addWalletAccoutSuccess stores it.
     */
    String zhifubAccount;

    LoginBean mLoginBean;

    @BindView(R.id.alipay_account_edt)
    EditText zhifubEdt;

    @Override
    public void initPresenter() {
        mPresenter = new WalletPressent(this);
    }

    @Override
    public void initView() {
        setTitle();
        // The stored login supplies the user id sent with the add request.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        tv_title.setText("添加账户");

        getIntent();

    }

    @OnClick(R.id.conmfirm_submit_tv)
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.conmfirm_submit_tv:
                zhifubAccount = zhifubEdt.getText().toString().trim();
                // A blank entry, checked after trimming, shows a toast and sends no request.
                if (StringUtils.isEmpty(zhifubAccount)) {
                    showShortToast("请输入支付宝账号");
                    return;
                }
                // "ALI" is the account type sent along with the user id and the typed account.
                mPresenter.addWalletAccount(mLoginBean.getId(), zhifubAccount, "ALI");
                break;
        }
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);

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
    public void getWalletSuccess(WalletBean walletBean) {

    }

    @Override
    public void rechargeSuccess(RequestPayBean responseObject) {

    }

    @Override
    public void requestPaySuc(RequestPayBean responseObject) {

    }

    @Override
    public void addWalletAccoutSuccess(){
        // The value stored is the one captured at submit time, not a fresh read of the edit text.
        SpUtil2.init(mContext).commit("zhifubao",zhifubAccount);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void deleteWalletAccoutSuccess() {

    }

    @Override
    public void withdrawSuccess() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account;
    }


}
