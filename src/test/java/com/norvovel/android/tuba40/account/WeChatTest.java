package com.norvovel.android.tuba40.account;

import static com.norvovel.android.tuba40.account.Steps.click;
import static com.norvovel.android.tuba40.account.Steps.next;
import static com.norvovel.android.tuba40.account.Steps.start;
import static com.norvovel.android.tuba40.account.Steps.type;
import static com.norvovel.android.tuba40.account.Steps.until;
import static com.norvovel.android.tuba40.account.Steps.users;
import static com.norvovel.android.tuba40.account.Steps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.ShouqianActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.wxapi.BindPhoneNumberActivity;
import com.norvovel.android.tuba40.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * WeChat sign-in as the code joins it: without WeChat the login screen says so; WeChat's reply
 * reaches WXEntryActivity, whose ticket sends the user to bind a phone number with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WeChatTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Steps.begin();
    }

    @After
    public void tearDown() throws Exception {
        Steps.end(backend);
    }

    @Test
    public void withoutWeChatTheLoginScreenSaysSo() {
        LoginActivity screen = start(LoginActivity.class);
        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(true);
        // The agreement box is ticked first, so the button's outcome is the missing-WeChat toast
        // and not an agreement prompt; the screen must also stay open.
        click(screen, R.id.wx_login_but);
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aWeChatSignInBindsThePhoneNumberWithACode() {
        LoginActivity login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login, R.id.wx_login_but);
        // After the tap, MyApp.WexinTag holds "Login"; the cancelled-reply test sets the same tag
        // by hand because it never opens the login screen.
        assertEquals("Login", MyApp.WexinTag);

        // WeChat answers the sign-in request with an auth code.
        backend.data("login/wxLogin", "{\"accessToken\":\"AT\",\"openId\":\"OID\"}");
        // The wxLogin stub has to exist before onResp runs: the reply's code goes out there as
        // ticket, and its accessToken and openId reappear later in the bind request.
        WXEntryActivity entry = start(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 stands for a successful reply; the cancelled test uses ERR_USER_CANCEL
        // instead.
        resp.errCode = 0;
        resp.code = "CODE1";
        entry.onResp(resp);
        // The ticket is checked only after the login screen has finished, which marks the reply as
        // handled.
        until(login::isFinishing);
        assertEquals("CODE1", value(backend, "login/wxLogin", "ticket"));

        BindPhoneNumberActivity bind = next(login, BindPhoneNumberActivity.class);
        // login/exist answers 1001 (member does not exist), the case in which the screen goes on
        // to request an SMS code, checked below as category BUNDLE_MOBILE.
        backend.code("login/exist", "1001", "会员不存在");
        backend.data("login/wxLoginByBundleOrRegister", "{\"id\":\"11\",\"mobile\":\"13900000011\"}");
        type(bind, R.id.register_edit_phone, "13900000011");
        click(bind, R.id.bind_getcode_but);
        until(() -> backend.last("login/sendCode") != null);
        assertEquals("BUNDLE_MOBILE", value(backend, "login/sendCode", "category"));
        // The code and password are typed only once the password row is shown, and that row
        // appears only after the code request has gone out.
        until(() -> bind.findViewById(R.id.register_lr_pass).getVisibility() == View.VISIBLE);

        type(bind, R.id.register_edit_pcode, "5555");
        type(bind, R.id.register_edit_pass, "secret1");
        click(bind, R.id.pass_register_button);
        until(bind::isFinishing);
        // The bind request has to join three sources: accessToken AT and openId OID from the
        // wxLogin reply, plus the typed code 5555; user id 11 from its reply must then be the
        // stored user.
        assertEquals("AT", value(backend, "login/wxLoginByBundleOrRegister", "accessToken"));
        assertEquals("OID", value(backend, "login/wxLoginByBundleOrRegister", "openId"));
        assertEquals("5555", value(backend, "login/wxLoginByBundleOrRegister", "code"));
        assertEquals("11", users().readUserInfo().getId());
    }

    @Test
    public void aFailedCodeRequestCanBeSentAgain() {
        BindPhoneNumberActivity bind = start(BindPhoneNumberActivity.class);
        // The same 1001 answer lets the code request go out, and here sendCode fails with 9999 and
        // a "发送失败" message that the app shows as a toast.
        backend.code("login/exist", "1001", "会员不存在");
        backend.code("login/sendCode", "9999", "发送失败");
        type(bind, R.id.register_edit_phone, "13900000011");
        click(bind, R.id.bind_getcode_but);
        until(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));

        // A second tap must send a second sendCode request, so a failed request has to leave the
        // button usable again; the count filters sent() by path.
        click(bind, R.id.bind_getcode_but);
        until(() -> backend.sent().stream().filter(s -> s.path.equals("login/sendCode")).count() == 2);
    }

    @Test
    public void theAuthorizationPageHasWeChatSendTheCodeOverHttps() {
        ShouqianActivity page = start(ShouqianActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webview_page)).getLastLoadedUrl();
        assertTrue(url, url.contains("&redirect_uri=https://"));
    }

    @Test
    public void aCancelledWeChatSignInSendsNothing() {
        // The tag is set by hand because this test starts WXEntryActivity directly, without the
        // login screen.
        MyApp.WexinTag = "Login";
        WXEntryActivity entry = start(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = SendAuth.Resp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
        // A cancelled reply closes the entry screen with the "取消授权" toast, and no wxLogin request
        // may be recorded.
        assertNull(backend.last("login/wxLogin"));
    }
}
