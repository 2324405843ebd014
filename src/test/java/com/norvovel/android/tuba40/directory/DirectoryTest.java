package com.norvovel.android.tuba40.directory;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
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
 * Shared set-up of the tests of the directories (machine directory, farmer directory, assistant chat):
 * the backend stand-in, a member logged in as the login screen does it, the directory tabs hosted
 * in an activity, a location fix, and waiting for replies that arrive on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class DirectoryTest {

    /**
     * The id that login() puts in the saved member.
     */
    protected static final String USER_ID = "7";

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(null);
        backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    /**
     * ButterKnife's click guard outlives a test in the same process: after a click it waits for a
     * message of the main looper, which the next test no longer runs. It is opened after each test.
     */
    @After
    public void openClickGuard() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is renamed, which fails the
        // teardown of every test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the receiver is null.
        enabled.setBoolean(null, true);
    }

    /**
     * Saves the member through UserLoginBiz as a successful login would; the bean is returned so a
     * test can read what was saved.
     */
    protected static LoginBean login(String json) {
        LoginBean bean = new Gson().fromJson(json, LoginBean.class);
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).loginSuccess(bean);
        return bean;
    }

    protected static LoginBean login() {
        return login("{\"id\":\"" + USER_ID + "\",\"sid\":\"70\",\"mobile\":\"13800000007\",\"nickname\":\"老王\","
                + "\"isStation\":\"NO\",\"isRelate\":\"YES\",\"isFarmer\":\"NO\",\"isCutServicer\":\"YES\"}");
    }

    protected static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // With null extras the intent carries the screen only.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return start(screen, intent);
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Shows a tab as MainActivity does: one fragment added to an activity's content. */
    protected static FragmentActivity host(Fragment tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and builds its views before returning, so they exist
        // before settle() runs the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        return host;
    }

    /** Delivers a location fix to the location clients that are listening. */
    protected static void locate() {
        BDLocation here = new BDLocation();
        here.setLocType(61);
        here.setLatitude(34.75);
        here.setLongitude(113.62);
        here.setAddr(new Address.Builder().province("河南省").city("郑州市").district("中牟县").build());
        // Only clients listening at this moment receive the fix; settle() then runs the main
        // looper so reactions queued there happen.
        LocationClient.deliverLocation(here);
        settle();
    }

    /** Runs the main looper until the condition holds (replies come from the io thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 400 rounds of 20 ms looper time and a 10 ms sleep: 8 s of looper time and at least 4 s
        // of real time before failing.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            // The sleep gives the io thread real time to post its reply; idling alone advances
            // only the looper's clock.
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /** Lets time pass on the main thread, so click guards (debounce, 500 ms) accept a new tap. */
    protected static void settle() {
        // 600 ms is past the 500 ms debounce, with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    protected void waitForRequest(final String path) throws Exception {
        waitFor(() -> backend.last(path) != null);
    }

    protected static void waitForText(final Activity screen, final String text) throws Exception {
        waitFor(() -> shown(screen).contains(text));
    }

    /** Waits until the toast has been shown (later replies may show others after it). */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The text of every visible view of the screen, one per line. */
    protected static String shown(Activity screen) {
        StringBuilder out = new StringBuilder();
        collect(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is collected; empty ones add no
        // blank line.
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
        // Each call removes the intent it returns, so a second call gives the next start or null.
        return shadowOf(screen).getNextStartedActivity();
    }
}
