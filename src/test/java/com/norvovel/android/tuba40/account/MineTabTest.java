/*
 * Drives the Mine tab fragment inside a bare AppCompatActivity and checks what it shows and which
 * screen a tap on the wallet row starts, first logged out and then logged in. Steps.begin gives
 * each test a running backend and a logged-out user. The logged-in test saves a member and scripts
 * a site lookup reply before the fragment exists, so the fragment's first requests already see
 * both. The host is built by host() rather than Steps.open, so this class keeps its controller and
 * closes it itself before Steps.end shuts the backend down.
 */
package com.norvovel.android.tuba40.account;

import static com.norvovel.android.tuba40.account.Steps.login;
import static com.norvovel.android.tuba40.account.Steps.started;
import static com.norvovel.android.tuba40.account.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.WalletActivity;
import com.norvovel.android.tuba40.allFragment.mine.MineFragmentNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.BackendServer;

/**
 * The Mine tab (MineFragmentNew) as MainActivity hosts it: logged out it asks to log in before
 * any personal screen; logged in it shows the member and opens the wallet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MineTabTest {

    private BackendServer backend;
    /**
     * Set only when host() runs, so it stays null in a test that never builds the host; tearDown
     * checks for that.
     */
    private ActivityController<AppCompatActivity> hostController;

    @Before
    public void setUp() throws Exception {
        backend = Steps.begin();
    }

    @After
    public void tearDown() throws Exception {
        if (hostController != null) {
            // Closes the host before the backend stops, so the fragment does not outlive the test.
            hostController.pause().stop().destroy();
        }
        Steps.end(backend);
    }

    /**
     * Runs a plain activity through its full start-up, adds MineFragmentNew at once with
     * commitNow, then idles the main looper so the work the fragment posted while building its
     * views has run before any view is read.
     */
    private AppCompatActivity host() {
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = hostController.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragmentNew()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static String text(AppCompatActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutTheWalletAsksToLogInFirst() {
        AppCompatActivity host = host();
        assertEquals("未登录", text(host, R.id.myself_name));
        host.findViewById(R.id.myself_gr_qb_liner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started(host, LoginActivity.class);
    }

    @Test
    public void loggedInItShowsTheMemberAndOpensTheWallet() {
        login(Steps.ME);
        // Makes the backend answer cut/site/detailByMid with code "1001" and the message shown. It
        // is set before the fragment is created so that the fragment's first request already gets
        // this reply.
        backend.code("cut/site/detailByMid", "1001", "记录没有找到");
        AppCompatActivity host = host();
        assertEquals("老王", text(host, R.id.myself_name));
        // The mobile number 13800000007 from Steps.ME is shown with its middle four digits masked:
        // "138" + "****" + "0007".
        assertEquals("138****0007", text(host, R.id.myself_photo_num));
        // The status label is filled only after the reply, which arrives on another thread, is
        // handled, so it is polled with until rather than read at once.
        until(() -> "(申请开通)".equals(text(host, R.id.apply_status_tv)));
        assertEquals(View.VISIBLE, host.findViewById(R.id.apply_status_tv).getVisibility());

        host.findViewById(R.id.myself_gr_qb_liner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started(host, WalletActivity.class);
    }
}
