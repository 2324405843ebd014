/*
 * Resets a forgotten password by phone: the user requests an SMS code, then submits the phone, the
 * code and a new password. Clicks are checked locally before RegisterPresenter is called with the
 * FIND_PSD type. Results come back through RegisterView callbacks: a sent code starts a 60-second
 * countdown that locks the get-code button, and a successful update closes the screen. The check
 * box toggles whether the password is visible. The login, register and other callbacks do nothing
 * here.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;

public class RecoverActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.recoverr_edit_phone)
    EditText mRecoverrEditPhone;
    @BindView(R.id.recover_get_but)
    TextView mRecoverGetBut;
    @BindView(R.id.reecover_edit_pcode)
    EditText mReecoverEditPcode;
    @BindView(R.id.recover_edit_pass)
    EditText mRecoverEditPass;
    @BindView(R.id.recover_check_pass)
    CheckBox mRecoverCheckPass;
    @BindView(R.id.pass_recover_button)
    Button mPassRecoverButton;

    // 倒计时
    private MyTimer myTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recover;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    public void initView() {

        setTitle();
        tv_title.setText("忘记密码");

        // Created but not started; getVerifitSuccess starts it once the code request succeeds,
        // running 60000 ms in total and ticking every 1000 ms.
        myTimer = new MyTimer(60000, 1000);//把时间传过去
    }

    @OnClick({R.id.pass_recover_button, R.id.recover_check_pass, R.id.recover_get_but})
    public void onClick(View v) {
        // All three fields are read on every click, even for the toggle, because each branch uses
        // a different subset of them.
        String phone = mRecoverrEditPhone.getText().toString();
        String authcode = mReecoverEditPcode.getText().toString();
        String password = mRecoverEditPass.getText().toString();

        switch (v.getId()) {
            // Getting a code needs only a phone number that passes the mobile format check.
            case R.id.recover_get_but:
                if (StringUtils.isEmpty(phone)) {
                    ToastUitl.showShort(this, "请输入手机号");
                } else if (!StringUtils.isMobileNO(phone)) {
                    ToastUitl.showShort(this, "手机号格式不对");
                } else {
                    //请求短信验证码数据
                    mPresenter.getVerifyCodeData(phone, "FIND_PSD");
                }
                break;
            case R.id.pass_recover_button:
                if (StringUtils.isEmpty(phone)) {
                    ToastUitl.showShort(this, "请输入手机号");
                } else if (!StringUtils.isMobileNO(phone)) {
                    ToastUitl.showShort(this, "手机号格式不对");
                } else if (StringUtils.isEmpty(authcode)) {
                    ToastUitl.showShort(this, "请输入验证码");
                } else if (StringUtils.isEmpty(password)) {
                    ToastUitl.showShort(this, "请输入新的密码");
                } else if (password.length() < 6) {
                    ToastUitl.showShort(this, "新密码必须大于6位");
                } else {
                    mPresenter.geUpdatePwdData(phone, password, "FIND_PSD", authcode);
                }
                break;
            case R.id.recover_check_pass:
                // isChecked already holds the new state when the click arrives. Swapping the
                // transformation method moves the cursor, so it is set back to the end of the
                // text.
                if (mRecoverCheckPass.isChecked()) {
                    mRecoverEditPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mRecoverEditPass.setSelection(mRecoverEditPass.getText().toString().length());
                } else {
                    mRecoverEditPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mRecoverEditPass.setSelection(mRecoverEditPass.getText().toString().length());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if initView never ran; cancelling it stops pending ticks from touching
        // views after destroy.
        if (myTimer != null) {
            myTimer.cancel();
        }
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showLongToast(msg);
    }

    @Override
    public void getLoginSuccess(LoginBean s) {

    }

    @Override
    public void getLoginFail(String s) {

    }

    @Override
    public void getRegisterSuccess(LoginBean result) {

    }

    @Override
    public void getRegisterFail(String s) {

    }

    @Override
    public void getVerifitSuccess(String result) {
        // The countdown starts only after the server accepts the request, so a failed request
        // leaves the button usable.
        myTimer.start();
        ToastUitl.showShort(this, "请注意查收验证码");
    }

    @Override
    public void getVerifitUserExitSuccess(String result) {

    }

    @Override
    public void getVerifitUserExitFail(String s) {

    }

    @Override
    public void getuploadLocationSuccess(String s) {

    }

    @Override
    public void getUpdatePwdSuccess(String result) {
        ToastUitl.showShort(this, "密码修改成功");
        finish();
        // fininshActivityAnim runs after finish for the exit transition.
        fininshActivityAnim();
    }

    @Override
    public void getCorrectionVerificationCodeSuccess(String result) {

    }


    // -----------------倒计时开始----------------

    private class MyTimer extends CountDownTimer {

        /**
         * Kept to turn the remaining milliseconds into whole seconds in onTick.
         */
        private long countDownInterval = 0;//间隔

        /**
         * @param countDownInterval //间隔
         */
        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {
            // Restores the button when the countdown ends so a new code can be requested.
            mRecoverGetBut.setClickable(true);
            mRecoverGetBut.setEnabled(true);
            mRecoverGetBut.setText("获取验证码");

        }

        @Override
        public void onTick(long millisUntilFinished) {
            mRecoverGetBut.setClickable(false);
            mRecoverGetBut.setEnabled(false);
            // Integer division truncates: with a 1000 ms interval, 59400 ms left shows 59.
            mRecoverGetBut.setText((millisUntilFinished / countDownInterval) + "秒");
        }
    }
}
