/*
 * Drives phone-number registration. The get-code button first asks the presenter whether the
 * number is registered, and only a failure carrying the not-found message leads to a code request;
 * when that request succeeds, a 60-second countdown starts on the button. The register button
 * validates the form and asks the server to check the code; only after that check succeeds is the
 * registration sent, with the fields read again. Success stores the login result and closes the
 * screen. All network work goes through RegisterPresenter, and every answer comes back through the
 * RegisterView callbacks here.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.SpanUtils;

import java.lang.ref.WeakReference;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    /**
     * Created in initView and started in getVerifitSuccess without a null check, so initView must
     * run before any code request can succeed.
     */
    private MyTimer myTimer;
    @BindView(R.id.register_get_but)
    TextView mRegisterGetBut;
    @BindView(R.id.register_edit_phone)
    EditText mRegisterEditPhone;
    @BindView(R.id.register_edit_pcode)
    EditText mRegisterEditPcode;
    @BindView(R.id.register_edit_pass)
    EditText mRegisterEditPass;
    @BindView(R.id.register_check_pass)
    CheckBox mRegisterCheckPass;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;

    @OnClick({R.id.register_get_but, R.id.pass_register_button, R.id.register_check_pass})
    public void onClick(View view) {
        // Read once before the switch so each branch validates the same snapshot of the three
        // fields.
        String phone = mRegisterEditPhone.getText().toString();
        String pcode = mRegisterEditPcode.getText().toString();
        String pass = mRegisterEditPass.getText().toString();
        switch (view.getId()) {
            // This path checks only the phone; the code itself is requested later from
            // getVerifitUserExitFail, not here.
            case R.id.register_get_but:
                if (StringUtils.isEmpty(phone)) {
                    ToastUitl.showShort(this, "请输入手机号");
                    return;
                }
                // Emptiness is tested first, so an empty field gets the enter-number toast rather
                // than the wrong-format toast.
                if (!StringUtils.isMobileNO(phone)) {
                    ToastUitl.showShort(this, "手机号格式不对");
                    return;
                }
                mPresenter.getVerifyUserExitData(phone);
                break;
            // Checks run in screen order and return at the first failure, so one tap shows at most
            // one toast.
            case R.id.pass_register_button:
                if (StringUtils.isEmpty(phone)) {
                    ToastUitl.showShort(this, "请输入手机号");
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    ToastUitl.showShort(this, "手机号格式不对");
                    return;
                }
                if (StringUtils.isEmpty(pcode)) {
                    ToastUitl.showShort(this, "请输入验证码");
                    return;
                }

                if (StringUtils.isEmpty(pass)) {
                    ToastUitl.showShort(this, "请输入密码");
                    return;
                }
                // Accepts six or more characters: "abcde" (5) is rejected, "abcdef" (6) passes.
                if (pass.length() < 6) {
                    ToastUitl.showShort(this, "密码必须大于6位");
                    return;
                }
                if (!mCbAgreement.isChecked()) {
                    ToastUitl.showShort(this, "请阅读并同意用户协议与隐私政策");
                    return;
                }

                // Registration is not sent here; it follows only when the server confirms the
                // code, in getCorrectionVerificationCodeSuccess.
                mPresenter.getCorrectionVerificationCodeDate(phone, pcode, "REGISTER");

                break;

            case R.id.register_check_pass:
                // A CheckBox flips its state before the click handler runs, so checked here means
                // the password should now show as plain text.
                if (mRegisterCheckPass.isChecked()) {
                    mRegisterEditPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the display change.
                    mRegisterEditPass.setSelection(mRegisterEditPass.getText().toString().length());

                } else {
                    mRegisterEditPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mRegisterEditPass.setSelection(mRegisterEditPass.getText().toString().length());

                }

                break;
        }
    }


    @Override
    public void initPresenter() {
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    public void initView() {
        // 60 000 ms in total with a tick every 1 000 ms gives the per-second countdown on the
        // get-code button.
        myTimer = new MyTimer(60000, 1000);
        setTitle();
        tv_title.setText("注册");
        // Without LinkMovementMethod, the ClickableSpans in the checkbox text would not receive
        // taps.
        mCbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mCbAgreement.setText(new SpanUtils()
                .append("已阅读并同意" + getString(R.string.app_name))
                .append("《用户协议》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_orange))
                .setClickSpan(new MyClickableSpan1(this))
                .append("与")
                .append("《隐私政策》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_orange))
                .setClickSpan(new MyClickableSpan2(this))
                .create());

    }

    /**
     * Static and holding the activity only through a WeakReference, so the span stored in the
     * checkbox text does not keep the activity reachable; if the reference is cleared, the tap
     * does nothing.
     */
    private static class MyClickableSpan1 extends ClickableSpan {
        private WeakReference<RegisterActivity> weakReference;

        MyClickableSpan1(RegisterActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View view) {
            if (weakReference.get() != null) {
                weakReference.get().userAgreement();
            }
        }

        /**
         * Overrides without calling super, so ClickableSpan's default link colour and underline
         * are not applied.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    private static class MyClickableSpan2 extends ClickableSpan {
        private WeakReference<RegisterActivity> weakReference;

        MyClickableSpan2(RegisterActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View widget) {
            if (weakReference.get() != null) {
                weakReference.get().privacyPolicy();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * 用户协议
     */
    private void userAgreement() {
        startActivity(HtmlPageActivity.class, HtmlPageActivity.getBundle("用户协议", "http://www.company.example/service.html"));
    }

    /**
     * 隐私政策
     */
    private void privacyPolicy() {
        startActivity(HtmlPageActivity.class, HtmlPageActivity.getBundle("隐私政策", "http://www.company.example/declaration.html"));
    }

    /**
     * 获取验证码按钮的倒计时。
     */
    private class MyTimer extends CountDownTimer {
        private long countDownInterval;

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-applied on every tick; the button stays locked until onFinish.
            mRegisterGetBut.setClickable(false);
            mRegisterGetBut.setEnabled(false);
            // Integer division truncates: 59 500 ms left with a 1 000 ms interval shows 59秒.
            mRegisterGetBut.setText(millisUntilFinished / countDownInterval + "秒");
        }

        @Override
        public void onFinish() {
            mRegisterGetBut.setClickable(true);
            mRegisterGetBut.setEnabled(true);
            mRegisterGetBut.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the views after the activity is destroyed.
        if (myTimer != null) {
            myTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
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
    public void getVerifitSuccess(String result) {
        // The countdown starts only once the server reports the code sent, not when the button is
        // tapped.
        myTimer.start();
        ToastUitl.showShort(this, "请注意查收验证码");
    }

    /**
     * Left empty: a success answer to the existence check means no code is requested.
     */
    @Override
    public void getVerifitUserExitSuccess(String result) {

    }

    @Override
    public void getVerifitUserExitFail(String msg) {
        // Matches the server's error text exactly. An existing member ("会员已存在") is reported as
        // "user already exists"; any other failure message, including network errors, is shown
        // as received.
        if ("会员不存在".equals(msg)) {
            // The code is requested for the number in the field now, which is not the checked
            // number if the field was edited while the check ran.
            mPresenter.getVerifyCodeData(mRegisterEditPhone.getText().toString(), "REGISTER");
        } else {
            // An empty message falls back to the generic get-code-failed toast.
            ToastUitl.showShort(this, "会员已存在".equals(msg) ? "该用户已存在" : StringUtils.isEmpty(msg) ? "获取验证码失败" : msg);
        }
    }

    @Override
    public void getCorrectionVerificationCodeSuccess(String result) {
        // The server's result is ignored and the fields are read again, so edits made while the
        // check ran go into the registration request.
        String phone = mRegisterEditPhone.getText().toString();
        String pcode = mRegisterEditPcode.getText().toString();
        String pass = mRegisterEditPass.getText().toString();
        mPresenter.getRegisterData(phone, "REGISTER", pass, pcode);
    }

    @Override
    public void getRegisterSuccess(LoginBean result) {
        ToastUitl.showShort(this, "注册成功");
        // The returned LoginBean is passed to UserLoginBiz.loginSuccess before the screen closes.
        UserLoginBiz.getInstance(this).loginSuccess(result);
        finish();
    }

    @Override
    public void getLoginFail(String msg) {

    }

    @Override
    public void getRegisterFail(String msg) {
        // Shows the message as given; registration errors from the presenter arrive through
        // showErrorTip instead.
        ToastUitl.showShort(this, msg);
    }


    @Override
    public void getLoginSuccess(LoginBean result) {

    }

    @Override
    public void getUpdatePwdSuccess(String msg) {

    }


    @Override
    public void getuploadLocationSuccess(String msg) {

    }


}
