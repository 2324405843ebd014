/*
 * Walks the account screens as a user would, typing into fields and clicking buttons through
 * Steps. A local BackendServer answers each path with data or an error code that the test sets.
 * The checks look at what the server received for each field, at the toasts shown, at whether a
 * screen finished, and at the login state from users(). Each test gets its backend from
 * Steps.begin and hands it to Steps.end afterwards.
 */
package com.norvovel.android.tuba40.account;

import static com.norvovel.android.tuba40.account.Steps.click;
import static com.norvovel.android.tuba40.account.Steps.login;
import static com.norvovel.android.tuba40.account.Steps.next;
import static com.norvovel.android.tuba40.account.Steps.settle;
import static com.norvovel.android.tuba40.account.Steps.start;
import static com.norvovel.android.tuba40.account.Steps.type;
import static com.norvovel.android.tuba40.account.Steps.until;
import static com.norvovel.android.tuba40.account.Steps.users;
import static com.norvovel.android.tuba40.account.Steps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.CancellationAccountActivity;
import com.norvovel.android.tuba40.allActivity.mine.ChangePasswordActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyselfMeansActivity;
import com.norvovel.android.tuba40.allActivity.mine.RecoverActivity;
import com.norvovel.android.tuba40.allActivity.mine.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * Logging in with phone and password, registering, recovering and changing the password,
 * logging out and cancelling the account, as the login screen and the profile open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Steps.begin();
    }

    @After
    public void tearDown() throws Exception {
        Steps.end(backend);
    }

    /**
     * Fills in phone and password, sets the agreement box directly rather than by a click, and
     * presses login. The screen is returned still open so callers can wait on it.
     */
    private LoginActivity loginScreen(String phone, String password, boolean agreed) {
        LoginActivity screen = start(LoginActivity.class);
        type(screen, R.id.login_edit_phone, phone);
        type(screen, R.id.login_edit_pass, password);
        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(agreed);
        click(screen, R.id.pass_login_button);
        return screen;
    }

    /**
     * Confirms whichever dialog was shown last, so it must follow the click that opens the prompt.
     */
    private void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        // The login reply is ME with a token added before its closing brace. String.replace
        // changes every brace, so this adds a single token only while ME has no nested object.
        backend.data("login/accountLogin", Steps.ME.replace("}", ",\"token\":\"T7\"}"));
        LoginActivity screen = loginScreen("13800000007", "secret1", true);
        // The login screen closes itself after a successful login, which shows that the reply was
        // handled.
        until(screen::isFinishing);

        // Phone and password are sent exactly as typed, under the fields mobile and password.
        assertEquals("13800000007", value(backend, "login/accountLogin", "mobile"));
        assertEquals("secret1", value(backend, "login/accountLogin", "password"));
        assertTrue(users().detectUserLoginStatus());
        // The saved user's id comes from the reply, that is, from ME.
        assertEquals("7", users().readUserInfo().getId());
    }

    @Test
    public void aShortPasswordOrNoAgreementSendsNothing() {
        // A five-character password is refused on the spot with a toast. The second call uses a
        // valid password but leaves the agreement unticked.
        loginScreen("13800000007", "12345", true);
        assertEquals("密码必须大于6位", ShadowToast.getTextOfLatestToast());
        loginScreen("13800000007", "secret1", false);
        assertEquals("请阅读并同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        // After settling, neither attempt may have reached login/accountLogin.
        settle();
        assertNull(backend.last("login/accountLogin"));
    }

    @Test
    public void aRejectedPasswordLeavesTheUserLoggedOut() {
        backend.code("login/accountLogin", "1001", "密码错误");
        LoginActivity screen = loginScreen("13800000007", "secret1", true);
        // For a failed code the toast shows the server's message unchanged.
        until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(users().detectUserLoginStatus());
        // The screen stays open and no user is saved.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registersANewNumberFromTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.register_text);
        RegisterActivity screen = next(login, RegisterActivity.class);
        // With exist answering code 1001 the screen goes on to send a code; code 1002 stops it, as
        // the next test shows. The register reply carries the new member id 9.
        backend.code("login/exist", "1001", "会员不存在");
        backend.data("login/register", "{\"id\":\"9\",\"mobile\":\"13900000009\"}");
        type(screen, R.id.register_edit_phone, "13900000009");
        click(screen, R.id.register_get_but);
        until(() -> "请注意查收验证码".equals(ShadowToast.getTextOfLatestToast()));
        // The code request names its purpose: REGISTER here, FIND_PSD when recovering.
        assertEquals("REGISTER", value(backend, "login/sendCode", "category"));

        type(screen, R.id.register_edit_pcode, "4321");
        type(screen, R.id.register_edit_pass, "secret1");
        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(true);
        click(screen, R.id.pass_register_button);
        until(screen::isFinishing);
        // Registering sends the code to login/verifyCode and the password to login/register; the
        // member from the reply is then saved and logged in.
        assertEquals("4321", value(backend, "login/verifyCode", "code"));
        assertEquals("secret1", value(backend, "login/register", "password"));
        assertEquals("9", users().readUserInfo().getId());
        assertTrue(users().detectUserLoginStatus());
    }

    @Test
    public void aNumberAlreadyRegisteredGetsNoCode() {
        RegisterActivity screen = start(RegisterActivity.class);
        backend.code("login/exist", "1002", "会员已存在");
        type(screen, R.id.register_edit_phone, "13900000009");
        click(screen, R.id.register_get_but);
        // The toast shows the app's own text, not the server's message.
        until(() -> "该用户已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.last("login/sendCode"));
    }

    @Test
    public void recoversTheForgottenPassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forget_pwd_text);
        RecoverActivity screen = next(login, RecoverActivity.class);
        type(screen, R.id.recoverr_edit_phone, "13800000007");
        click(screen, R.id.recover_get_but);
        // Waits until the code request reaches the server before filling in the rest of the form.
        until(() -> backend.last("login/sendCode") != null);
        type(screen, R.id.reecover_edit_pcode, "1111");
        type(screen, R.id.recover_edit_pass, "newpass1");
        click(screen, R.id.pass_recover_button);
        until(screen::isFinishing);

        assertEquals("FIND_PSD", value(backend, "login/sendCode", "category"));
        assertEquals("newpass1", value(backend, "login/uptPsd", "newPsd"));
        // The new password and the code are sent together in login/uptPsd.
        assertEquals("1111", value(backend, "login/uptPsd", "code"));
    }

    @Test
    public void changesThePassword() {
        // Starts from the user in ME already logged in, without going through the login screen.
        login(Steps.ME);
        ChangePasswordActivity screen = start(ChangePasswordActivity.class);
        type(screen, R.id.change_password_ed_old, "secret1");
        type(screen, R.id.change_password_ed_new, "secret2");
        click(screen, R.id.change_password_tv_confir);
        until(screen::isFinishing);
        // The request names the user by the logged-in id, under id, and sends the new password as
        // newPassword.
        assertEquals("7", value(backend, "mem/upPassword", "id"));
        assertEquals("secret2", value(backend, "mem/upPassword", "newPassword"));
    }

    @Test
    public void logsOutFromTheProfile() {
        login(Steps.ME);
        MyselfMeansActivity screen = start(MyselfMeansActivity.class);
        click(screen, R.id.myself_means_tv_loginout);
        confirmDialog();
        // Checked at once, without until, so the logout and the finish both happen within the
        // confirming click.
        assertTrue(screen.isFinishing());
        assertFalse(users().detectUserLoginStatus());
        assertNull(users().readUserInfo());
    }

    @Test
    public void cancelsTheAccountAfterASecondConfirmation() {
        login(Steps.ME);
        CancellationAccountActivity screen = start(CancellationAccountActivity.class);
        click(screen, R.id.tv_confirm);
        // The account is cancelled only after the dialog opened by the first click is confirmed.
        confirmDialog();
        until(screen::isFinishing);
        // The cancel request carries the logged-in user's id as mid, and afterwards the user is
        // logged out.
        assertEquals("7", value(backend, "login/logout", "mid"));
        assertFalse(users().detectUserLoginStatus());
    }
}
