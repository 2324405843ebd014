/*
 * Validates the phone, the password and the agreement checkbox before passing the credentials to
 * RegisterPresenter, or sends a WeChat authorization request instead. The presenter reports back
 * through the RegisterView callbacks below. When login succeeds, the screen saves the token,
 * records the user and posts three LoginEventBean statuses. It then uploads the location from
 * initLocation if it has coordinates, and asks for points details, whose result is stored before
 * the screen closes. Two location helpers run alongside: mLocationUtil fills the coordinate and
 * address fields, and mLocationUtil2 starts on each resume and stops on its first fix. EventBus
 * registration lasts from onCreate to onDestroy, so the two subscriber methods receive events
 * while the screen exists.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.Manifest;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.WeiXinTicketBeanEvent;
import com.norvovel.android.tuba40.utils.EditTextUtils;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.utils.LocationUtilForMachineDirectoryMap;
import com.norvovel.android.tuba40.utils.SpanUtils;
import com.norvovel.android.tuba40.wxapi.BindPhoneNumberActivity;
import com.norvovel.android.tuba40.wxapi.WeiXinTicketBean;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen with phone and password or WeChat sign-in. It finishes itself once login succeeds,
 * a LoginEventBean with status WEIXIN_LOGIN arrives, or a WeChat ticket is handed on to phone binding.
 */
public class LoginActivity extends BaseActivity<RegisterPresenter> implements RegisterView, FcPermissionsCallbacks {
    @BindView(R.id.activity_login)
    LinearLayout mActivityLogin;
    @BindView(R.id.register_text)
    TextView mRegisterText;
    @BindView(R.id.forget_pwd_text)
    TextView mForgetPwdText;
    @BindView(R.id.pass_login_button)
    Button mPassLoginButton;
    @BindView(R.id.wx_login_but)
    LinearLayout mWxLoginBut;
    @BindView(R.id.login_edit_phone)
    EditText mLoginEditPhone;
    @BindView(R.id.login_edit_pass)
    EditText mLoginEditPass;
    @BindView(R.id.login_check_pass)
    CheckBox mLoginCheckPass;//是否观察密码的选择按钮
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;
    /**
     * Fills lat, lng, province, city, area and addr from its first successful fix, and is stopped
     * in onDestroy.
     */
    private LocationUtil mLocationUtil;
    /**
     * These stay empty until mLocationUtil reports a fix; getLoginSuccess uploads the location
     * only when both lat and lng are non-empty.
     */
    private String lat, lng, province, city, area, addr;
    /**
     * Created lazily on the first onResume, then restarted on every later resume and again after
     * login succeeds.
     */
    private LocationUtilForMachineDirectoryMap mLocationUtil2;
    /**
     * A new instance is created and registered on every WeChat button press.
     */
    private IWXAPI mApi;

    @Override
    public int getLayoutId() {

        return R.layout.activity_login;

    }

    @OnClick({R.id.pass_login_button, R.id.register_text, R.id.forget_pwd_text, R.id.wx_login_but, R.id.login_check_pass})
    public void onClick(View view) {
        // Both inputs are read for every click, although only the password login branch uses them.
        String phone = mLoginEditPhone.getText().toString();
        String pwd = mLoginEditPass.getText().toString();
        switch (view.getId()) {
            // The checks run in order and stop at the first failure with a toast: empty phone,
            // phone format, empty password, length, then agreement. A length below 6 is rejected,
            // so a 5-character password is refused and a 6-character one reaches getLoginData.
            case R.id.pass_login_button: {
                if (StringUtils.isEmpty(phone)) {
                    ToastUitl.showShort(this, "请输入手机号");
                } else if (!StringUtils.isMobileNO(phone)) {
                    ToastUitl.showShort(this, "手机号格式不对");
                } else if (StringUtils.isEmpty(pwd)) {
                    ToastUitl.showShort(this, "请输入密码");
                } else if (pwd.length() < 6) {
                    ToastUitl.showShort(this, "密码必须大于6位");
                } else if (!mCbAgreement.isChecked()) {
                    ToastUitl.showShort(this, "请阅读并同意用户协议与隐私政策");
                } else {
                    mPresenter.getLoginData(phone, pwd);
                }

                break;

            }
            case R.id.register_text: {
                startActivity(RegisterActivity.class);
                break;

            }
            case R.id.forget_pwd_text: {
                startActivity(RecoverActivity.class);
                break;

            }
            case R.id.login_check_pass: {
                // The checkbox has already changed state when the click arrives: checked shows the
                // password as plain text, unchecked masks it. Either way the cursor is put after
                // the last character.
                if (mLoginCheckPass.isChecked()) {
                    mLoginEditPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mLoginEditPass.setSelection(mLoginEditPass.getText().toString().length());
                } else {
                    mLoginEditPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mLoginEditPass.setSelection(mLoginEditPass.getText().toString().length());
                }
                break;

            }
            case R.id.wx_login_but: {
                // WeChat sign-in needs the agreement checkbox just like password login, and
                // returns without touching the API when it is unchecked.
                if (!mCbAgreement.isChecked()) {
                    ToastUitl.showShort(this, "请阅读并同意用户协议与隐私政策");
                    return;
                }

                MyApp.WexinTag = "Login";
                mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                android.util.Log.e("WXEntryActivity.APP_ID", "YOUR_WECHAT_APP_ID");
                mApi.registerApp("YOUR_WECHAT_APP_ID");
                // The auth request is sent only when WeChat is installed, and scope
                // snsapi_userinfo asks for user info consent. sendReq returns before the user
                // answers, so nothing here waits for the result.
                if (mApi != null && mApi.isWXAppInstalled()) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test_neng";
                    mApi.sendReq(req);
                } else {
                    // Closes any progress dialog that may be showing before telling the user
                    // WeChat is not installed.
                    stopProgressDialog();
                    ToastUitl.showShort(this, "用户未安装微信");
                }
                break;

            }

        }

    }

    /**
     * Only status WEIXIN_LOGIN closes this screen. The statuses this class posts itself
     * (WEBSOCKET_LOGIN, LOGIN_SUCCESS, LOG_IN) are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginBean) {
        byte mLoginStatus = loginBean.getLoginStatus();
        if (mLoginStatus == LoginEventBean.WEIXIN_LOGIN) {
            Log.e("----------", "----------");

            // RESULT_OK is set before finish so that a caller which started this screen for a
            // result sees success.
            setResult(RESULT_OK);
            finish();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiXinTicketBeanEvent weiXinTicketBean) {
        // Copies the access token and open id into a serializable WeiXinTicketBean so it can
        // travel in the Bundle under the key licensing_information.
        WeiXinTicketBean bean = new WeiXinTicketBean();
        bean.setAccessToken(weiXinTicketBean.getAccessToken());
        bean.setOpenId(weiXinTicketBean.getOpenId());

        Bundle bundle = new Bundle();
        bundle.putSerializable("licensing_information", bean);
        // The phone binding screen is started before this one finishes, so the user lands there
        // rather than on the previous screen.
        startActivity(BindPhoneNumberActivity.class, bundle);
        //返回
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initPresenter() {
        mPresenter = new RegisterPresenter(this);

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("登录");
        EditTextUtils.setButAndEdit(mLoginEditPhone, mLoginEditPass, mPassLoginButton);
        // LinkMovementMethod is needed for the clickable spans in the checkbox label to receive
        // taps.
        mCbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds the label from five pieces; the color and click span calls follow the two
        // bracketed titles, which open the user agreement and the privacy policy pages.
        CharSequence builder1 = new SpanUtils().append("已阅读并同意").append("《用户协议》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_orange))
                .setClickSpan(new MyClickableSpan1(this)).append("与").append("《隐私政策》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_orange))
                .setClickSpan(new MyClickableSpan2(this)).create();
        mCbAgreement.setText(builder1);

        // Location starts as soon as the view is set up, so coordinates are likely ready by the
        // time login succeeds.
        initLocation();

    }


    /**
     * Static and holding a WeakReference, so the span kept by the checkbox text has no strong
     * reference to the activity; a tap after the activity is collected does nothing.
     */
    private static class MyClickableSpan1 extends ClickableSpan {
        private WeakReference<LoginActivity> weakReference;

        MyClickableSpan1(LoginActivity context) {
            weakReference = new WeakReference<LoginActivity>(context);
        }

        @Override
        public void onClick(View widget) {
            if (weakReference.get() != null) {
                weakReference.get().userAgreement();
            }
        }

        /**
         * Does not call the base method, so the default link styling is skipped and the underline
         * is explicitly turned off.
         */
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); // 去掉下划线
        }
    }

    /**
     * Same pattern as MyClickableSpan1, but the tap opens the privacy policy page.
     */
    private static class MyClickableSpan2 extends ClickableSpan {
        private WeakReference<LoginActivity> weakReference;

        MyClickableSpan2(LoginActivity context) {
            weakReference = new WeakReference<LoginActivity>(context);
        }

        @Override
        public void onClick(View widget) {
            if (weakReference.get() != null) {
                weakReference.get().privacyPolicy();
            }
        }

        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); // 去掉下划线
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Built only once; its listener stops updates on the first successful fix and ignores
        // errors, and the check below restarts it on every resume.
        if (mLocationUtil2 == null) {
            mLocationUtil2 = new LocationUtilForMachineDirectoryMap(this, new LocationUtilForMachineDirectoryMap.OnLocationListener() {
                @Override
                public void onSuccess(TBLocation location) {
                    if (mLocationUtil2 != null) {
                        mLocationUtil2.stopLocation();
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
        if (mLocationUtil2 != null) {
            mLocationUtil2.startLocation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; without the unregister, EventBus would
        // keep a reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers destruction before initLocation has created the helper.
        if (mLocationUtil != null) {
            mLocationUtil.stopLocation();
        }
    }

    /**
     * 即时定位
     */
    private void initLocation() {
        // The listener stops updates on its first fix, so these fields hold a single reading; a
        // later start from getLoginSuccess refreshes them.
        mLocationUtil = new LocationUtil(this, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                mLocationUtil.stopLocation();
                // Coordinates become strings by concatenation, so 30.25 becomes "30.25", which
                // fits the string parameters of the upload call.
                lat = location.getLatitude() + "";
                lng = location.getLongitude() + "";
                province = location.getProvince();
                // The emptiness check guards the replace; every occurrence of 省 is then removed,
                // so 广东省 becomes 广东.
                if (!StringUtils.isEmpty(province))
                    province = location.getProvince().replace("省", "");
                city = location.getCity();
                area = location.getDistrict();
                addr = (location.getStreet() + location.getStreetNumber() + location.getLocationDescribe());

            }

            @Override
            public void onError() {
                // A failed fix only shows a toast and leaves the fields as they were, so a login
                // at that point restarts location instead of uploading it.
                showShortToast("定位失败!");
            }
        });
        mLocationUtil.startLocation();
    }

    private void initPermissionChecker() {
        //fcpermission
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE});


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the permission results to FcPermissions, passing this activity as the callback
        // receiver.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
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
        showShortToast(msg);

    }

    @Override
    public void getVerifitUserExitSuccess(String msg) {

    }

    @Override
    public void getVerifitUserExitFail(String msg) {
        showShortToast(msg);
    }

    @Override
    public void getVerifitSuccess(String msg) {

    }

    @Override
    public void getRegisterSuccess(LoginBean data) {

    }

    @Override
    public void getRegisterFail(String msg) {
        showShortToast(msg);
    }

    /**
     * Saves the token, records the user, then broadcasts login statuses WEBSOCKET_LOGIN,
     * LOGIN_SUCCESS and LOG_IN to other screens.
     */
    @Override
    public void getLoginSuccess(LoginBean data) {
        showShortToast("登录成功");
        Log.e("tagg", data.toString());
        // commit writes synchronously, so the token is stored before the events below are posted.
        getApplication().getSharedPreferences("SHARE_APP_TAG", MODE_PRIVATE).edit().putString("Token",data.getToken()).commit();
        UserLoginBiz.getInstance(this).loginSuccess(data);
        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.WEBSOCKET_LOGIN));
        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.LOGIN_SUCCESS));
        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.LOG_IN));
        //缺失地址，重新定位访问
        if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
            mPresenter.getUploadLocationData(data.getId(), province, city, area, "", "", addr, "" + lng, "" + lat);
        } else {
            if (mLocationUtil != null) {
                mLocationUtil.startLocation();
            }
        }
        if (mLocationUtil2 != null) {
            mLocationUtil2.startLocation();
        }
        // The id is read back from UserLoginBiz, which loginSuccess filled above, rather than
        // taken from data.
        String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        // Both getuploadLocationSuccess and getPointsDetailsSuccess call finish, and both can run
        // after one login.
        mPresenter.getPointsDetails(id);
    }

    @Override
    public void getLoginFail(String msg) {
        showShortToast(msg);
    }

    @Override
    public void getUpdatePwdSuccess(String msg) {

    }

    @Override
    public void getuploadLocationSuccess(String data) {
        // Closes the screen once the location upload that follows login succeeds.
        showShortToast("登录成功");
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private void userAgreement() {
        startActivity(HtmlPageActivity.class, HtmlPageActivity.getBundle("用户协议", "http://www.farmservice.example/service.html"));
    }

    private void privacyPolicy() {
        startActivity(HtmlPageActivity.class, HtmlPageActivity.getBundle("隐私政策", "http://www.farmservice.example/declaration.html"));
    }

    @Override
    public void getCorrectionVerificationCodeSuccess(String data) {

    }

    @Override
    public void getPointsDetailsSuccess(String data) {
        // Runs the RegisterView default first, then stores the points data under ObstacleScore and
        // closes the screen.
        RegisterView.super.getPointsDetailsSuccess(data);
        SpUtil2.init(this).commit("ObstacleScore", data);
        finish();
    }
}
