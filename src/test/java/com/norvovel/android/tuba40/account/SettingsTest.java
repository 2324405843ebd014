/*
 * Checks the settings screen for the Steps.ME member and for a variant marked as a service
 * provider. It covers the privacy policy page, the location row that only providers see, logging
 * out through a confirmation dialog, and that the mock-location row starts no service. In every
 * test the member is saved before SettingActivity starts, so the screen sees that member when it
 * is created.
 */
package com.norvovel.android.tuba40.account;

import static com.norvovel.android.tuba40.account.Steps.click;
import static com.norvovel.android.tuba40.account.Steps.login;
import static com.norvovel.android.tuba40.account.Steps.next;
import static com.norvovel.android.tuba40.account.Steps.start;
import static com.norvovel.android.tuba40.account.Steps.text;
import static com.norvovel.android.tuba40.account.Steps.until;
import static com.norvovel.android.tuba40.account.Steps.users;
import static com.norvovel.android.tuba40.account.Steps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.HtmlPageActivity;
import com.norvovel.android.tuba40.allActivity.mine.SettingActivity;
import com.torvelio.base.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendServer;

/**
 * Settings: the privacy policy, the location upload switch of service providers, logging out,
 * and the mock-location switch as the code has it (no listener is attached to it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsTest {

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
    public void opensThePrivacyPolicy() {
        login(Steps.ME);
        SettingActivity settings = start(SettingActivity.class);
        // the location switch is for service providers and dealers only
        assertEquals(View.GONE, settings.findViewById(R.id.setting_rl_wz).getVisibility());
        click(settings, R.id.privacy_policy_layout);
        HtmlPageActivity page = next(settings, HtmlPageActivity.class);
        assertEquals("隐私政策", text(page, R.id.tv_title));
    }

    @Test
    public void aServiceProviderTurnsLocationUploadOff() {
        // Same member as Steps.ME with isCutServicer set to "YES", which makes the location row
        // visible. The replace needs that exact substring. If ME's spacing changes, nothing is
        // replaced and the member stays a non-provider.
        login(Steps.ME.replace("\"isCutServicer\":\"NO\"", "\"isCutServicer\":\"YES\""));
        SettingActivity settings = start(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_rl_wz).getVisibility());
        click(settings, R.id.setting_rl_wz);
        // Turning the row off sends mem/clearLocation with the member id as mid. The request
        // completes on another thread, so the test polls for it.
        until(() -> backend.last("mem/clearLocation") != null);
        assertEquals("7", value(backend, "mem/clearLocation", "mid"));
        // The default of true means a missing key fails the assertion, so the setting must
        // actually have been written as false.
        assertFalse(SpUtil.init(RuntimeEnvironment.getApplication()).readBoolean("setting_location", true));
    }

    @Test
    public void logsOut() {
        login(Steps.ME);
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.myself_means_tv_loginout);
        // Logging out needs the dialog's confirm button. After it, the screen finishes and the
        // saved login is cleared.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(users().detectUserLoginStatus());
    }

    @Test
    public void theMockLocationSwitchStartsNothing() {
        login(Steps.ME);
        SettingActivity settings = start(SettingActivity.class);
        ((SwitchCompat) settings.findViewById(R.id.switch_mock_location)).setChecked(true);
        click(settings, R.id.rl_mock_location);
        assertNull(shadowOf(settings).getNextStartedService());
    }
}
