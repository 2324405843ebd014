package com.norvovel.android.tuba40.workmon;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainActivity;
import com.norvovel.android.tuba40.allActivity.WelcomeActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceActivity;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceChildFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.Gps;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;

import standin.BackendServer;

/**
 * What the work-monitoring tests share: the backend stand-in, a logged-in machine operator (saved
 * as the login screen saves one), the permissions a work session asks for, the location stand-in
 * (the platform's GPS provider, fed fix by fix), the way from the program's start to a tab and the
 * evidence records, and ways to wait and read a screen.
 */
public abstract class WorkTestBase {

    protected BackendServer backend;
    protected Application app;
    private long fixTime = 1_700_000_000_000L;

    @Before
    public void startBackendAndLogIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = new BackendServer(null);
        backend.start();
        UserLoginBiz.getInstance(app).loginSuccess(new Gson().fromJson(
                "{\"id\":\"m1\",\"sid\":\"7\",\"nickname\":\"老王\",\"mobile\":\"13800000000\",\"isCutServicer\":\"YES\"}",
                LoginBean.class));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // the app's sound clips (countdowns, reminders) play for a few seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void stopBackend() throws Exception {
        // the positioning is one for the whole app; a test's screens may leave it running
        Gps.getInstance().stop();
        UserLoginBiz.getInstance(app).logout();
        backend.shutdown();
    }

    /** One GPS fix from the location stand-in, a second (of the main looper's clock) after the previous one. */
    protected void gpsFix(double lat, double lon) {
        gpsFix(lat, lon, 0);
    }

    /** The same, at this altitude in metres. */
    protected void gpsFix(double lat, double lon, double altitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(altitude);
        location.setAccuracy(3);
        location.setSpeed(1);
        location.setBearing(90);
        idle(1000);
        fixTime += 1000;
        location.setTime(fixTime);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle(10);
    }

    /** Taps a view as a user does; the app's buttons ignore a tap within half a second of the last. */
    protected static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
        idle(10);
    }

    /**
     * The program from its start: the launcher (WelcomeActivity) with its privacy terms agreed,
     * then MainActivity, which the parameter sync opens, showing the tab with this title.
     */
    protected static MainActivity startAt(String tab) throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        MainActivity main = opened(welcome, MainActivity.class);
        tap(find(main.findViewById(R.id.act_main_tab_bar), tab));
        return main;
    }

    /** The evidence records as the work tab's "监控记录" opens them, once both lists were asked for. */
    protected EvidenceActivity evidenceRecords() throws Exception {
        MainActivity main = startAt("作业");
        tap(tabView(main).findViewById(R.id.ll_jkjl));
        EvidenceActivity screen = opened(main, EvidenceActivity.class);
        waitFor(() -> backend.sent().stream().filter(s -> s.path.equals("cut/evi/listMeasureLand")).count() >= 2);
        idle(500);
        return screen;
    }

    /** The list of the tab with this title. */
    protected static RecyclerView tab(EvidenceActivity screen, String title) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EvidenceChildFragment && title.equals(fragment.getArguments().getString("tag"))) {
                return fragment.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The row of the list that shows this text, once it shows. */
    protected static View row(RecyclerView list, String text) throws Exception {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return find(list, text) != null;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError();
    }

    /** The view of the main screen's tab that shows now. */
    protected static View tabView(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab shows");
    }

    /** The screen of this class that {@code from} (or the app, while waiting) started, created. */
    protected static <T extends Activity> T opened(Activity from, Class<T> screen) throws Exception {
        AtomicReference<Intent> found = new AtomicReference<>();
        waitFor(() -> {
            Intent next;
            while (found.get() == null && (next = nextStarted(from)) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found.set(next);
                }
            }
            return found.get() != null;
        });
        return Robolectric.buildActivity(screen, found.get()).setup().get();
    }

    /** An activity of the app's to start screens from, as the screen that opens them does. */
    protected static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper until the condition holds (replies arrive on the io threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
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
        return backend.last(path);
    }

    /** The screen that activity started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String lastToast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible view showing exactly this text, or null. */
    protected static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
