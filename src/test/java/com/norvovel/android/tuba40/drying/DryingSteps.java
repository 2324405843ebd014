package com.norvovel.android.tuba40.drying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainActivity;
import com.norvovel.android.tuba40.allActivity.WelcomeActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * Steps the drying, rice, leaf-stripping and seedling tests share: a member logged in as the
 * login screen saves one, the program from its start, the backend stand-in's answers awaited, one
 * screen followed to the next, and what the app sent read back.
 */
final class DryingSteps {

    /**
     * One closing brace only, at the end; tests append fields by replacing it.
     */
    static final String ME = "{\"id\":\"7\",\"nickname\":\"老王\",\"mobile\":\"13800000007\",\"isCutServicer\":\"NO\"}";

    /**
     * Static, so it spans the tests of a class; end() destroys and clears it each time.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private DryingSteps() {
    }

    /** Starts a test logged in as ME, with the backend stand-in running. */
    static BackendServer begin() throws Exception {
        BackendServer backend = new BackendServer(null);
        backend.start();
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication())
                .loginSuccess(new Gson().fromJson(ME, LoginBean.class));
        return backend;
    }

    /** Closes the screens the test opened and stops the backend stand-in. */
    static void end(BackendServer backend) throws Exception {
        // Runs what a last tap left queued, e.g. ButterKnife re-enabling clicks for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // Closed in the order they were opened; a screen that already finished throws, which is
        // ignored.
        for (ActivityController<?> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished
            }
        }
        // Cleared so the next test does not destroy these again.
        OPENED.clear();
        backend.shutdown();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        OPENED.add(c);
        return c.setup().get();
    }

    static <T extends Activity> ActivityController<T> controller(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        OPENED.add(c);
        // Returns the controller after setup so the test can drive the lifecycle further; end()
        // still destroys it.
        return c.setup();
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Runs the main looper, a frame at a time so that layouts happen, until {@code done} holds;
     * replies come from OkHttp's threads.
     */
    static void until(BooleanSupplier done) {
        // An 8 s wall-clock limit; each round idles the looper 20 ms and sleeps 20 ms.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            // done is checked before the deadline, so a condition met in the last round still
            // passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // until() throws no checked exception, so an interrupt becomes a failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Lets requests in flight be answered, for checks that something did not happen. */
    static void settle() {
        // 600 ms of wall clock, then idle() runs what is due at that point.
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The value the app sent to {@code path} under {@code name} (form field or query), once it has
     * sent there; null if none.
     */
    static String value(BackendServer backend, String path, String name) {
        BackendServer.Sent s = sentTo(backend, path);
        // Body and query are joined with "&" and split once; the body comes first, so a name
        // present in both gives the body's value. A null query adds nothing.
        for (String pair : (s.body + "&" + (s.query == null ? "" : s.query)).split("&")) {
            int eq = pair.indexOf('=');
            try {
                // eq > 0 skips parts with no name or no "=", such as a JSON body. URLDecoder turns
                // "+" into a space.
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    /** Waits for the request to {@code path} and returns it. */
    static BackendServer.Sent sentTo(BackendServer backend, String path) {
        // Fails after 8 s if the app never sent there.
        until(() -> backend.last(path) != null);
        return backend.last(path);
    }

    /** The intent of the next screen {@code from} started, checked to be {@code type}. */
    static Intent started(Activity from, Class<?> type) {
        // Takes the intent off the queue.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen {@code from} started, created as the app would create it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Registered in OPENED, so end() destroys it.
        return open(type, started(from, type));
    }

    /**
     * Lets the time of a user's next tap pass: SafeClickListener drops taps within half a second
     * of the last one, by the wall clock.
     */
    static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the caller's own start method opens from a host screen. */
    static Intent launchedBy(java.util.function.Consumer<Activity> launch) {
        // A bare Activity as host, registered so end() destroys it.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class);
        OPENED.add(host);
        Activity activity = host.setup().get();
        launch.accept(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /**
     * The program from its start: the launcher (WelcomeActivity) with its privacy terms agreed,
     * then the MainActivity that the parameter sync opens.
     */
    static MainActivity startApp() {
        Activity welcome = open(WelcomeActivity.class, intent(WelcomeActivity.class));
        // The latest dialog must be the privacy terms at this point.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        AtomicReference<Intent> main = new AtomicReference<>();
        until(() -> {
            Intent next;
            // Starts before MainActivity are taken off and dropped; the loop stops once it is
            // found.
            while (main.get() == null && (next = shadowOf(welcome).getNextStartedActivity()) != null) {
                if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    main.set(next);
                }
            }
            return main.get() != null;
        });
        return open(MainActivity.class, main.get());
    }

    /** What a tap on {@code id} of the main screen's work tab opens, from the program's start. */
    static Intent fromWorkTab(int id) {
        MainActivity main = startApp();
        click(shown(main, "作业"));
        // Each call removes one intent, so the loop empties the queue and the intent read after
        // the tap is the tap's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        click(main, id);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("the work tab opened nothing", intent);
        return intent;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        // idle() runs what the tap posted to the main thread.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view under {@code root} whose text is {@code text}, or null. */
    static View find(View view, String text) {
        // A hidden view hides its subtree; the first match in depth-first order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match, not a part.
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

    /** The visible view of the screen that shows {@code text}; fails if there is none. */
    static View shown(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows \"" + text + "\"", found);
        return found;
    }
}
