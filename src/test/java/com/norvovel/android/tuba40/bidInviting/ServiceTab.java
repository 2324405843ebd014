package com.norvovel.android.tuba40.bidInviting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.MachineServiceFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * Steps the service-tab tests share: a logged-in user saved as the login screen saves one, waiting
 * for the backend stand-in's answers, following one screen to the next, answering a picker, and
 * reading what the app sent.
 */
final class ServiceTab {

    /** The screens a test opened, closed after it so none stays subscribed to events. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private ServiceTab() {
    }

    /** Starts a test logged out, with the backend stand-in running. */
    static BackendServer begin() throws Exception {
        // A new server per test, so the requests one test records never show in another.
        BackendServer backend = new BackendServer(null);
        backend.start();
        // A login left in the saved user state would otherwise carry into the next test.
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).logout();
        return backend;
    }

    /** Closes the screens the test opened and stops the backend stand-in. */
    static void end(BackendServer backend) throws Exception {
        // runs what the last tap left queued, e.g. ButterKnife enabling clicks again
        shadowOf(Looper.getMainLooper()).idle();
        // Screens are torn down in the order they were opened.
        for (ActivityController<?> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that had already finished
            }
        }
        // Cleared so the next test does not tear these screens down again.
        OPENED.clear();
        // Runs what the teardown queued while the backend can still answer it.
        shadowOf(Looper.getMainLooper()).idle();
        backend.shutdown();
    }

    /** Opens {@code screen} with {@code intent} as the app starts it. */
    static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        // Recorded before setup, so a screen whose setup fails is still torn down by end().
        OPENED.add(c);
        return c.setup();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return launch(screen, intent).get();
    }

    static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras));
    }

    /** Logs in user {@code id}; {@code servicer} is the certified service provider flag. */
    static void login(String id, boolean servicer) {
        // The mobile is "1380000" followed by the id: user "7" gets "13800007".
        String json = "{\"id\":\"" + id + "\",\"nickname\":\"用户" + id + "\",\"mobile\":\"1380000" + id
                + "\",\"isCutServicer\":\"" + (servicer ? "YES" : "NO") + "\",\"isRelate\":\"YES\"}";
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication())
                .loginSuccess(new Gson().fromJson(json, LoginBean.class));
    }

    /**
     * The service tab as MainActivity holds it: MachineServiceFragment, with its group-purchase and
     * tender pages and the production map, in a host activity.
     */
    static MachineServiceFragment serviceTab() {
        // Opened through open(), so the host is also torn down by end().
        AppCompatActivity host = open(AppCompatActivity.class, new Intent());
        MachineServiceFragment tab = new MachineServiceFragment();
        // commitNow attaches the fragment at once; the idle that follows runs what it posted while
        // starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** The location service reports a fix at the given point, in Zhongmu county. */
    static void locate(double lat, double lng) {
        BDLocation fix = new BDLocation();
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setAddr(new Address.Builder().province("河南省").city("郑州市").district("中牟县").address("中牟县").build());
        // The idle lets the listeners that got the fix update their screens before the test reads
        // them.
        LocationClient.deliverLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds; replies come from OkHttp's threads. */
    static void until(BooleanSupplier done) {
        // Gives up after 8 s; each round idles, checks, then sleeps 20 ms so OkHttp threads can
        // post replies.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so a condition met by a just-posted reply counts.
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the requests in flight be answered, for checks that something did not happen. */
    static void settle() {
        // A fixed 600 ms with no condition; anything slower than that goes unseen.
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs replies that were posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The value the app sent to {@code path} under {@code name}, as a form field, a multipart
     * part or a query parameter; null if it sent none.
     */
    static String value(BackendServer backend, String path, String name) {
        BackendServer.Sent s = backend.last(path);
        assertNotNull("nothing sent to " + path, s);
        if (s.body.contains("Content-Disposition")) {
            // Matches the part header, any further header lines, the blank line, then the value up
            // to the next CR. For `name="crop"`, a blank line and `水稻` this gives "水稻"; a value
            // containing CR is cut there.
            Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r]*)\r\n")
                    .matcher(s.body);
            return m.find() ? m.group(1) : null;
        }
        // Body first, then query, so a form field wins over a query parameter of the same name;
        // pieces without a name before "=" are skipped.
        for (String pair : (s.body + "&" + (s.query == null ? "" : s.query)).split("&")) {
            int eq = pair.indexOf('=');
            try {
                // Both name and value are URL-decoded; only the first match is returned.
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    /** The screen that {@code from} started, checked to be {@code type}, created as the app would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(type, startedIntent(from, type));
    }

    /** The intent of the next screen {@code from} started, checked to be {@code type}. */
    static Intent startedIntent(Activity from, Class<?> type) {
        // Robolectric keeps one list of started screens for the whole app: earlier starts
        // (already followed) are skipped
        Intent intent;
        do {
            // Each call takes the intent off Robolectric's list, so screens of other types skipped
            // on the way can no longer be found afterwards.
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("no screen started, expected " + type.getSimpleName(), intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The request with which {@code from} opened {@code picker} for a result. */
    static ShadowActivity.IntentForResult asked(Activity from, Class<?> picker) {
        ShadowActivity.IntentForResult asked;
        do {
            // Taking a request off the list works the same way: skipped ones are gone.
            asked = shadowOf(from).getNextStartedActivityForResult();
            assertNotNull("no picker opened, expected " + picker.getSimpleName(), asked);
        } while (!picker.getName().equals(asked.intent.getComponent().getClassName()));
        return asked;
    }

    /** Answers the picker {@code from} opened for a result, as the picker returns its choice. */
    static void answer(Activity from, Class<?> picker, Intent result) {
        ShadowActivity.IntentForResult asked = asked(from, picker);
        // Always RESULT_OK; the result goes back under the request code the screen asked with.
        shadowOf(from).receiveResult(asked.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a date field, turns the year wheel of the date dialog to this year plus
     * {@code years} (month and day stay today's) and confirms; returns the date as shown.
     */
    static String pickDate(Activity activity, int fieldId, int years) {
        click(activity, fieldId);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = first(dialog, NumberPicker.class);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, years);
        // The wheel is set to the position of the target year among its displayed values.
        year.setValue(Arrays.asList(year.getDisplayedValues()).indexOf(String.valueOf(day.get(Calendar.YEAR))));
        withText(dialog, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Month and day are today's, matching the date the dialog kept.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
    }

    /** The first view of {@code type} under {@code view}, depth first; null if there is none. */
    static <T extends View> T first(View view, Class<T> type) {
        // The root itself counts, before any child.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible view under {@code root} whose text is {@code text}; fails if there is none. */
    static View withText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view shows \"" + text + "\"", found);
        return found;
    }

    /** Whether some visible view under {@code root} shows {@code text}. */
    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly; a longer text containing it does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps view {@code id}. The looper runs before and after, as between a user's taps: a
     * ButterKnife click turns clicks off until its looper turn has passed.
     */
    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        // The first idle lets the previous tap's queued re-enable run, or this click could be
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list in refresh layout {@code refresh} down and lets go, as a user refreshes it. */
    static void pullDown(View refresh) {
        long t = SystemClock.uptimeMillis();
        // Down at y=20, ten moves 60 px apart every 16 ms, up at y=620: a 600 px pull over 200 ms.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, 20, 20 + 60 * i, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 20, 620, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events; text watchers still fire.
     */
    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }
}
