package com.norvovel.android.tuba40.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.BackendServer;

/**
 * Steps the auction, emergency and self-booking tests share: the backend stand-in, a member
 * logged in as the login screen saves one, a location fix, screens opened as the app opens them,
 * and what the app sent (form fields and multipart parts).
 */
public final class AuctionSteps {

    /**
     * Tests expect mid "7" in what the app sends, and an auction whose seller id is "7" counts as
     * this member's own, so change those together with this id.
     */
    public static final String ME = "{\"id\":\"7\",\"nickname\":\"老王\",\"mobile\":\"13800000007\","
            + "\"isCutServicer\":\"NO\",\"isMatDealer\":\"NO\",\"isRelate\":\"YES\",\"isVillAuditor\":\"NO\"}";

    /**
     * Every screen open() builds is kept here for end() to tear down; it is static, so end() must
     * clear it or the next test would destroy these screens again.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private AuctionSteps() {
    }

    /** Starts a test logged in as ME, with the backend stand-in running and the device's grants. */
    public static BackendServer begin() throws Exception {
        BackendServer backend = new BackendServer(null);
        backend.start();
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication())
                .loginSuccess(new Gson().fromJson(ME, LoginBean.class));
        // Granted before any screen opens, so screens that check at creation find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        return backend;
    }

    public static void end(BackendServer backend) throws Exception {
        // Queued main-looper work runs while the screens are still alive, before they are
        // destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished
            }
        }
        // Emptied so the next test starts with no screens to tear down.
        OPENED.clear();
        backend.shutdown();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Recorded before setup(), so a screen whose creation throws is still torn down by end().
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        OPENED.add(c);
        return c.setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        // An explicit component, as started() checks the class name of what was started.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** A plain activity holding the fragment, as MainActivity holds a tab. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = open(AppCompatActivity.class);
        // commitNow adds the fragment at once; the idle below then runs what it posted while
        // starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** The device reports a fix at Hefei. */
    public static void locate(double lat, double lng) {
        // Only the coordinates follow the arguments; the address is always the same one in Hefei.
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAddr(new Address.Builder().province("安徽省").city("合肥市").district("蜀山区")
                .town("南岗镇").street("长江西路").address("安徽省合肥市蜀山区长江西路").build());
        LocationClient.deliverLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds; replies come from OkHttp's threads. */
    public static void until(BooleanSupplier done) {
        // Wall-clock deadline of 8 s; done is checked before the deadline, so a condition met on
        // the last pass still passes.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // Gives the OkHttp threads time to post replies to the main looper before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app has sent something to {@code path}. */
    public static BackendServer.Sent sentTo(BackendServer backend, String path) {
        until(() -> backend.last(path) != null);
        return backend.last(path);
    }

    /** Lets requests in flight be answered, for checks that something did not happen. */
    public static void settle() {
        // A fixed 600 ms with no condition: a check that nothing was sent only covers requests
        // made within this window.
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A form field or query value the app sent to {@code path}; null if none. */
    public static String value(BackendServer backend, String path, String name) {
        BackendServer.Sent s = sentTo(backend, path);
        // Body and query are joined, e.g. "sellId=51" and "mid=7" become "sellId=51&mid=7"; body
        // pairs come first, so a name in both returns the body's value.
        for (String pair : (s.body + "&" + (s.query == null ? "" : s.query)).split("&")) {
            int eq = pair.indexOf('=');
            try {
                // Names are decoded too, so an encoded name still matches; a pair with no "=" or
                // one starting with "=" is skipped.
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    /** A text part of a multipart body the app sent to {@code path}; null if none. */
    public static String part(BackendServer backend, String path, String name) {
        String body = sentTo(backend, path).body;
        // Matches the part's header line, any further header lines, the blank line, then one value
        // line; e.g. name="deposit", a Content-Type line, a blank line, then "200" gives "200".
        // File parts, whose header continues with a filename, and values on more than one line
        // give null.
        Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)\r\n")
                .matcher(body);
        return m.find() ? m.group(1) : null;
    }

    /** The intent of the next screen {@code from} started, checked to be {@code type}. */
    public static Intent started(Activity from, Class<?> type) {
        // This takes the intent off the queue, so the next call sees the screen started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen {@code from} started, created as the app would create it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Opened through open(), so end() tears it down too.
        return open(type, started(from, type));
    }

    /** Hands the result {@code to} gave back to the screen that started it for a result. */
    public static void answer(Activity from, Intent startedIntent, Activity to) {
        shadowOf(from).receiveResult(startedIntent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click handler posted before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
