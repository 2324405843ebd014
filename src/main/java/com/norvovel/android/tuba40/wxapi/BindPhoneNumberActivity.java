/*
 * Screen that links a WeChat login to a phone number. The ticket bean holding the access token and
 * open id arrives in the launching intent. The get-code button first runs a user check through the
 * presenter, and that check's fail callback requests the SMS code and, for an unknown member,
 * reveals the password row. Submit validates the phone, the code and, when that row is visible,
 * the password, then sends them with the token and open id; on success the login is stored and the
 * screen closes. A 60-second timer keeps the get-code button disabled after a code is sent.
 */
package com.norvovel.android.tuba40.wxapi;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

/**
 * Acts as the view for WXEntryPresenter: requests go out through mPresenter, and results come back
 * through the WXEntryView callbacks below.
 */
public class BindPhoneNumberActivity extends BaseActivity<WXEntryPresenter> implements WXEntryView {


    @BindView(R.id.register_edit_phone)
    EditText mRegisterEditPhone;
    @BindView(R.id.bind_getcode_but)
    TextView mRegisterGetBut;
    @BindView(R.id.register_edit_pcode)
    EditText mRegisterEditPcode;
    @BindView(R.id.register_lr_pass)
    LinearLayout register_lr_pass;
    @BindView(R.id.register_edit_pass)
    EditText mRegisterEditPass;
    @BindView(R.id.register_check_pass)
    CheckBox mRegisterCheckPass;
    @BindView(R.id.pass_register_button)
    Button mPassRegisterButton;
    @BindView(R.id.ntextviewo)
    TextView mNtextviewo;
    @BindView(R.id.register_lr_xy)
    RelativeLayout register_lr_xy;

    /**
     * Created in initView and started only after a code is sent; onDestroy cancels it.
     */
    private MyTimer myTimer;
    /**
     * Read from the intent extras in initView; it stays null if the activity was started without
     * extras.
     */
    private WeiXinTicketBean mWeiXinTicketBean;


    @OnClick({R.id.bind_getcode_but, R.id.register_check_pass, R.id.pass_register_button})
    public void onClick(View v) {
        // All three inputs are read once before the switch, so each branch works on the same
        // snapshot.
        String phone = mRegisterEditPhone.getText().toString();
        String mCode = mRegisterEditPcode.getText().toString();
        String password = mRegisterEditPass.getText().toString();
        switch (v.getId()) {
            case R.id.bind_getcode_but:
                if (StringUtils.isEmpty(phone)) {
                    ToastUitl.showShort(this, "请输入手机号");
                } else if (!StringUtils.isMobileNO(phone)) {
                    ToastUitl.showShort(this, "手机号格式不对");
                } else {
                    // Does not request a code here; the code request is made in
                    // getVerifitUserExitFail once the user check returns.
                    mPresenter.getVerifyUserExitData(phone);
                }
                break;
            case R.id.register_check_pass:

                if (mRegisterCheckPass.isChecked()) {
                    //设置EditText的显示方式为：正常显示
                    mRegisterEditPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //光标移到末尾
                    mRegisterEditPass.setSelection(mRegisterEditPass.getText()
                            .toString().length());
                } else {
                    //设置EditText的显示方式为：以点显示
                    mRegisterEditPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //光标移到末尾
                    mRegisterEditPass.setSelection(mRegisterEditPass.getText()
                            .toString().length());
                }
                break;
            case R.id.pass_register_button:
                if (StringUtils.isEmpty(phone)) {
                    ToastUitl.showShort(this, "请输入手机号");
                    return;
                } else if (!StringUtils.isMobileNO(phone)) {
                    ToastUitl.showShort(this, "手机号格式不对");
                    return;
                } else if (StringUtils.isEmpty(mCode)) {
                    ToastUitl.showShort(this, "请输入验证码");
                    return;
                }

                // A password is required only when the row has been revealed for an unknown
                // member.
                if (register_lr_pass.getVisibility() == View.VISIBLE) {
                    if (StringUtils.isEmpty(password)) {
                        ToastUitl.showShort(this, "请输入密码");
                        return;
                    } else if (password.length() < 6) {
                        ToastUitl.showShort(this, "密码必须大于6位");
                        return;
                    }
                }
                // Sends the WeChat token and open id from the intent bean together with the phone,
                // password and code; the result arrives in getWeiXinLoginSuccess or
                // getWeiXinLoginFail.
                mPresenter.getWeiXinLoginData(mWeiXinTicketBean.getAccessToken(),mWeiXinTicketBean.getOpenId(),phone,password,mCode);
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new WXEntryPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("绑定手机号");

        register_lr_xy.setVisibility(View.GONE);

        Bundle mBundle = getIntent().getExtras();
        if (null != mBundle) {
            mWeiXinTicketBean = (WeiXinTicketBean) mBundle.getSerializable("licensing_information");
        }

        // 60 seconds in total with one tick per second; it is built here but not started.
        myTimer = new MyTimer(60 * 1000, 1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        showErrorTip("onDestroy");
        // Cancelling stops further onTick calls from touching this screen's views after it is
        // destroyed.
        if (myTimer != null) {
            myTimer.cancel();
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

    }

    @Override
    public void getVerifitSuccess(String bean) {
        // The 60-second lockout of the get-code button begins only once the code has actually been
        // sent.
        myTimer.start();
        ToastUitl.showShort(this, "请注意查收验证码");

        isGetCode = false;
    }

    @Override
    public void getVerifitFail(String msg) {
        ToastUitl.showShort(this, msg);
        isGetCode = false;
    }

    //判断是否用户是否存在
    @Override
    public void getVerifitUserExitSuccess(String bean) {
    }

    @Override
    public void getVerifitUserExitFail(String msg) {
        // The isGetCode flag allows only one code request per round trip. It is cleared in
        // getVerifitSuccess and getVerifitFail, so a new code can be requested after either.
        if (!isGetCode) {
            isGetCode = true;
            mPresenter.getVerifyCodeData(mRegisterEditPhone.getText().toString(), "BUNDLE_MOBILE");
        }
        // Only the exact member-not-found message reveals the password row; other failure messages
        // still trigger the code request above but leave the row hidden.
        if ("会员不存在".equals(msg)) {
            register_lr_pass.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getWeiXinTicketSuccess(WeiXinTicketBean bean) {

    }

    @Override
    public void getWeiXinTicketFail(String msg) {

    }

    @Override
    public void getWeiXinLoginSuccess(LoginBean bean) {
        // Stores the returned login through the UserLoginBiz instance, then closes the screen.
        UserLoginBiz userInstance = UserLoginBiz.getInstance(this);
        userInstance.updataSuccess(bean);
        finish();
    }

    @Override
    public void getWeiXinLoginFail(String msg) {
        ToastUitl.showShort(this,msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    /**
     * This flag is set before a code request and cleared when the request succeeds or fails.
     */
    boolean isGetCode = false;
    private class MyTimer extends CountDownTimer {

        /**
         * Kept so onTick can turn the remaining milliseconds into a count of whole intervals.
         */
        private long countDownInterval;

        /**
         * 获取验证码按钮的倒计时
         *
         * @param millisInFuture    倒计时总毫秒数
         * @param countDownInterval 回调间隔毫秒数
         */
        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onTick(long millisUntilFinished) {//每隔countDownInterval毫秒会回调一次onTick()方法
            // Disables the button on every tick; onFinish is the only place that enables it again.
            mRegisterGetBut.setClickable(false);
            mRegisterGetBut.setEnabled(false);
            // Integer division truncates, e.g. 59400 ms left with a 1000 ms interval shows 59秒.
            mRegisterGetBut.setText(millisUntilFinished / countDownInterval + "秒");

        }

        /**
         * 倒计时结束，恢复按钮可点击
         */
        @Override
        public void onFinish() {
            mRegisterGetBut.setClickable(true);
            mRegisterGetBut.setEnabled(true);
            mRegisterGetBut.setText("获取验证码");

        }
    }
}
