package com.norvovel.android.tuba40.db;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.Gson;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;
import standin.BackendServer;

/**
 * What the tests of local work records, devices and obstacles share: the backend stand-in, a
 * member logged in as the login screen saves one (id "m1"), and ways to wait for the io threads.
 */
public abstract class LoggedInTestBase {

    protected BackendServer backend;

    @Before
    public void startBackendAndLogIn() throws Exception {
        backend = new BackendServer(null);
        backend.start();
        // Logs in member "m1", whose id the device tests expect in the saveMac body.
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).loginSuccess(
                new Gson().fromJson("{\"id\":\"m1\",\"nickname\":\"老王\"}", LoginBean.class));
    }

    @After
    public void stopBackend() throws Exception {
        // Logs out before stopping the backend, so the next test starts logged out.
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).logout();
        backend.shutdown();
        // Glide remembers for the process that a view was loaded into, and then refuses the
        // setTagId that the next test's application makes; the next test starts as a new process.
        java.lang.reflect.Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        // The field is static, hence the null instance.
        used.setBoolean(null, false);
    }

    /** Runs the main looper until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds of real time at most.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each round advances the main looper 50 ms and then sleeps 20 ms of real time, so io
            // threads can post their results.
            idle(50);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The result of a database Single, which delivers on the main looper. */
    protected static <T> T await(Single<T> single) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // Success and error share one reference. A Single that yields null ends in the timeout,
        // not in a null result.
        single.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    /** Waits until the app has sent a request to the path, and returns it. */
    protected BackendServer.Sent waitForRequest(String path) throws Exception {
        waitFor(() -> backend.last(path) != null);
        // Returns the latest request to the path, which may be newer than the one that ended the
        // wait.
        return backend.last(path);
    }

    protected static String lastToast() {
        // A missing toast becomes the text "null", so comparisons fail with a message instead of
        // throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible view showing exactly this text, or null. */
    protected static TextView find(View view, String text) {
        // A hidden view hides its whole subtree, so its children are never searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match, not a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, in child order; the first match wins.
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void assertShows(Activity activity, String text) {
        assertNotNull("screen does not show " + text, find(activity.getWindow().getDecorView(), text));
    }
}
