package com.norvovel.android.tuba40.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.mine.MineFragmentNew;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * Shared set-up of the tests of the Mine screens (homepage, announcements, appeals,
 * stations, certification, live broadcast, village evidence): the backend stand-in, a member
 * logged in as the login screen does it, and waiting for replies that arrive on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class MineScreenTest {

    /**
     * Member id that the default login() writes into the member's JSON.
     */
    protected static final String USER_ID = "7";

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // A fresh backend is started before every test and shut down after it, so canned replies
        // and recorded requests never carry over from one test to the next.
        backend = new BackendServer(null);
        backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    /** Logs a member in through UserLoginBiz, as the login screen does with the server's reply. */
    protected static LoginBean login(String json) {
        // The reply JSON goes through Gson into the same bean that the login screen hands to
        // loginSuccess.
        LoginBean bean = new Gson().fromJson(json, LoginBean.class);
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).loginSuccess(bean);
        return bean;
    }

    protected static LoginBean login() {
        return login("{\"id\":\"" + USER_ID + "\",\"mobile\":\"13800000007\",\"nickname\":\"老王\","
                + "\"isStation\":\"YES\",\"isRelate\":\"NO\",\"isVillAuditor\":\"YES\"}");
    }

    /** The Mine tab (MineFragmentNew) in a plain activity, as MainActivity holds the tab. */
    protected static AppCompatActivity mineTab() {
        // setup() takes the host through create, start and resume. commitNow adds the fragment
        // synchronously, so its views exist when this returns. settle() then runs the replies it
        // posted and lets the click guard reset.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragmentNew()).commitNow();
        settle();
        return host;
    }

    /** Taps the entry {@code entry} of {@code from} and gives the screen it opened, checked to be {@code screen}. */
    protected static Intent tap(Activity from, int entry, Class<?> screen) {
        from.findViewById(entry).performClick();
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // the start is recorded as one for a result too (request code -1): take it off that list
        shadowOf(from).getNextStartedActivityForResult();
        return intent;
    }

    protected static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (replies come from the io thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 400 rounds of 20 ms looper time plus a 10 ms sleep: about 8 s on the looper
        // clock and at least 4 s of wall clock before the test fails.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            // Idling only advances the looper's clock. The real sleep gives the io thread wall
            // time to deliver the reply.
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /**
     * Lets time pass, on the main thread and on the wall clock (SafeClickListener reads
     * System.currentTimeMillis), so click guards (debounce, 500 ms) accept a new tap.
     */
    protected static void settle() {
        // 600 ms is past the 500 ms guard on both clocks: first the looper's, then the wall clock
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            // Runs anything posted while the wall clock runs down.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // settle() declares no checked exception, so an interrupt fails the test instead.
                throw new AssertionError(e);
            }
        }
    }

    protected void waitForRequest(final String path) throws Exception {
        waitFor(() -> backend.last(path) != null);
    }

    protected static void waitForText(final Activity screen, final String text) throws Exception {
        waitFor(() -> shown(screen).contains(text));
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text of every visible view of the screen, one per line. */
    protected static String shown(Activity screen) {
        return shown(screen.getWindow().getDecorView());
    }

    protected static String shown(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, even children that are themselves VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add no line, so a screen with no text gives "".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static Intent nextStarted(Activity screen) {
        // Null when nothing was started. Each call consumes one recorded start.
        return shadowOf(screen).getNextStartedActivity();
    }
}
