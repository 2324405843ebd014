/*
 * Withdraw screen built on WalletPressent. initView reads the logged-in user and asks for the
 * wallet, and getWalletSuccess stores the wallet and shows the balance. The submit button runs
 * submit, which validates input against that stored wallet before sending the withdraw request. On
 * success the screen closes. The other WalletView results are never triggered from here and are
 * left empty.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

/**
 * 提现: pays an amount of the wallet balance out to the bound WeChat or Alipay account. The
 * wallet is loaded first; the amount must be positive and within the balance, and the chosen
 * channel must have a bound account.
 */
public class WithDrawActivity extends BaseActivity<WalletPressent> implements WalletView {

    private TextView yueTv;
    private EditText amountEdt;
    private RadioGroup channelGroup;
    /**
     * Read once in initView; its id is used for both the wallet request and the withdraw.
     */
    private LoginBean mLoginBean;
    /**
     * Null until the wallet request succeeds; submit refuses to proceed while it is null.
     */
    private WalletBean mWallet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    public void initPresenter() {
        mPresenter = new WalletPressent(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("提现");
        yueTv = findViewById(R.id.withdraw_yue_tv);
        amountEdt = findViewById(R.id.withdraw_num_edt);
        channelGroup = findViewById(R.id.withdraw_radgroup);
        findViewById(R.id.withdraw_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        // The wallet loads asynchronously, so a tap on submit before it arrives reaches the
        // mWallet null check.
        mPresenter.requestWalletInfo(mLoginBean.getId());
    }

    private void submit() {
        String amount = amountEdt.getText().toString().trim();
        if (StringUtils.isEmpty(amount)) {
            showShortToast("请输入提现金额");
            return;
        }
        double value;
        try {
            // Parsing only validates. The trimmed text, not value, is what gets sent, so "5.0"
            // goes out as "5.0".
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            showShortToast("请输入正确的金额");
            return;
        }
        if (value <= 0) {
            showShortToast("提现金额必须大于0元");
            return;
        }
        if (mWallet == null) {
            showShortToast("获取钱包信息失败,请重新进入");
            return;
        }
        // Example: with a balance of 10, input "12.5" gives 12.5 > 10, so the balance toast shows.
        // Input "10" passes, because only a larger amount is rejected.
        if (value > mWallet.getRemain()) {
            showShortToast("余额不足");
            return;
        }
        // Any checked id other than withdraw_rb_zfb, including none at all (-1), selects WX.
        String channel = channelGroup.getCheckedRadioButtonId() == R.id.withdraw_rb_zfb ? "ALI" : "WX";
        String account = "ALI".equals(channel) ? mWallet.getAliAcc() : mWallet.getWxAcc();
        if (StringUtils.isEmpty(account)) {
            showShortToast("ALI".equals(channel) ? "请先绑定支付宝账户" : "请先绑定微信账户");
            return;
        }
        mPresenter.requestWithDraw(mLoginBean.getId(), amount, channel);
    }

    @Override
    public void getWalletSuccess(WalletBean bean) {
        mWallet = bean;
        // Concatenating with "" turns the balance into text for setText.
        yueTv.setText(bean.getRemain() + "");
    }

    @Override
    public void withdrawSuccess() {
        showShortToast("提现申请已提交");
        // finish follows the toast; WalletPressent has already stopped the loading dialog before
        // calling withdrawSuccess.
        finish();
    }

    @Override
    public void addWalletAccoutSuccess() {
    }

    @Override
    public void deleteWalletAccoutSuccess() {
    }

    @Override
    public void rechargeSuccess(RequestPayBean bean) {
    }

    @Override
    public void requestPaySuc(RequestPayBean bean) {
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
}
