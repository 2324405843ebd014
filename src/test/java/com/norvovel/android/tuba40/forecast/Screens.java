package com.norvovel.android.tuba40.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * Steps the forecast, scheduling, report and signing tests share: a member logged in as the login
 * screen saves one, screens opened with the intents their callers build (and closed after the
 * test), waiting for the backend stand-in, and reading what the app sent.
 */
public final class Screens {

    /**
     * Static so that end can close every screen that any helper opened during a test; cleared
     * after each test.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    /** Starts the backend stand-in and logs in member {@code id} with the given roles. */
    public static BackendServer begin(String id, boolean farmer, boolean servicer) throws Exception {
        BackendServer backend = new BackendServer(null);
        backend.start();
        // The mobile is "1390000000" followed by the id, so member "8" gets 13900000008.
        String json = "{\"id\":\"" + id + "\",\"nickname\":\"老李\",\"realName\":\"李四\",\"mobile\":\"1390000000" + id
                + "\",\"isFarmer\":\"" + (farmer ? "YES" : "NO") + "\",\"isCutServicer\":\"" + (servicer ? "YES" : "NO") + "\"}";
        // Saves the member the way the login screen does, so screens see a logged-in user.
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).loginSuccess(new Gson().fromJson(json, LoginBean.class));
        return backend;
    }

    public static void end(BackendServer backend) throws Exception {
        for (ActivityController<?> c : OPENED) {
            try {
                // Runs each screen to its end, so nothing outlives the test.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        // Cleared so the next test does not try to close destroyed screens again.
        OPENED.clear();
        backend.shutdown();
    }

    /**
     * With null extras the intent carries only the target class.
     */
    public static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return open(screen, intent);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        // Recorded before setup, so end still closes it if setup throws.
        OPENED.add(c);
        return c.setup().get();
    }

    /** The screen {@code from} started (plainly or for a result), created from that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the next started intent removes it from the queue, so each started screen can be
        // opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Hands the result {@code child} finished with back to {@code parent}, which asked for it. */
    public static void giveBack(Activity parent, Activity child) {
        ShadowActivity.IntentForResult asked = shadowOf(parent).getNextStartedActivityForResult();
        assertNotNull("nothing was asked for", asked);
        // Passes on the code and data the child set as its result.
        shadowOf(parent).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Runs the main looper until {@code done} holds; replies come from OkHttp's threads. */
    public static void until(BooleanSupplier done) {
        // Wall-clock deadline of 8 s.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            // Queued main-thread work runs before the check, so a condition met on the last pass
            // still succeeds.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // Gives OkHttp's threads time to deliver replies onto the main looper.
            sleep();
        }
    }

    /** Lets requests in flight be answered, for checks that something did not happen. */
    public static void settle() {
        // Always waits the full 600 ms; the idle after the loop runs whatever arrived during the
        // last sleep.
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with {@code text} has been shown. */
    public static void untilToast(String text) {
        until(() -> ShadowToast.showedToast(text));
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike click, this does not idle the main looper.
     */
    public static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The form field or query value the app last sent to {@code path}; null if none. */
    public static String value(BackendServer backend, String path, String name) {
        BackendServer.Sent s = backend.last(path);
        assertNotNull("nothing sent to " + path, s);
        // Body and query are joined with "&" and the body comes first, so a name in both returns
        // the body's value. "id=5&mid=8" with no query splits into "id=5", "mid=8" and "".
        for (String pair : (s.body + "&" + (s.query == null ? "" : s.query)).split("&")) {
            int eq = pair.indexOf('=');
            try {
                // eq > 0 skips empty pieces and pairs without a name; URLDecoder also turns '+'
                // into a space.
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    /** The text of the multipart part {@code name} the app last sent to {@code path}; null if none. */
    public static String part(BackendServer backend, String path, String name) {
        BackendServer.Sent s = backend.last(path);
        assertNotNull("nothing sent to " + path, s);
        // Only the first part with this name is read.
        int at = s.body.indexOf("name=\"" + name + "\"");
        if (at < 0) {
            return null;
        }
        // The part's content starts after the blank line that ends its headers: four characters,
        // CR LF CR LF.
        int start = s.body.indexOf("\r\n\r\n", at) + 4;
        // It ends at the CR LF before the next boundary line.
        return s.body.substring(start, s.body.indexOf("\r\n--", start));
    }

    /** Whether a visible view under {@code root} shows {@code text}. */
    public static boolean shows(View root, String text) {
        // A view that is not visible hides everything under it, so hidden text never counts.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A substring match, so a label that holds more text still counts.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The latest dialog shown that holds view {@code id}; null if none. */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched newest first, so a later dialog with the same view wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        // The decor view covers the whole window, including dialogs' parents' content and the
        // title bar.
        return shows(activity.getWindow().getDecorView(), text);
    }
}
