package com.norvovel.android.tuba40.patrolField;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.patrolField.AgentStatusBean;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldActivity;
import com.norvovel.android.tuba40.allFragment.mine.MineFragmentNew;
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
 * Steps the patrol field tests share: the backend stand-in and a member logged in as the login
 * screen saves one, the patrol screen opened as the Mine tab opens it, waiting for answers, and
 * following one screen to the next.
 */
final class PatrolSteps {

    /**
     * The member id the login in begin() saves; requests must carry it as mid.
     */
    static final String MID = "7";
    /** A manager (isAdmin "1") of agent A1 whose service is open (agentStatus 1). */
    static final String MANAGER = "{\"agentId\":\"A1\",\"isAdmin\":\"1\",\"agentStatus\":1,\"hasTral\":true,"
            + "\"amount\":\"99\",\"siteManagerMid\":\"9\"}";
    /**
     * The same status with isAdmin "0", which hides the publish button.
     */
    static final String MEMBER = MANAGER.replace("\"isAdmin\":\"1\"", "\"isAdmin\":\"0\"");

    /**
     * Every screen open() builds, so end() can tear it down; static, so end() must clear it
     * between tests.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private PatrolSteps() {
    }

    static BackendServer begin() throws Exception {
        BackendServer backend = new BackendServer(null);
        backend.start();
        // Cleared so no status from an earlier test carries over and the screen loads it from
        // getAgentStatus.
        AgentStatusBean.setAgentStatusBean(null);
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).loginSuccess(new Gson().fromJson(
                "{\"id\":\"" + MID + "\",\"nickname\":\"老王\",\"mobile\":\"13800000007\"}", LoginBean.class));
        return backend;
    }

    static void end(BackendServer backend) throws Exception {
        // runs what the last tap left queued, e.g. ButterKnife enabling clicks again
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that had already finished
            }
        }
        OPENED.clear();
        // Runs what destroying the screens queued, before logging out.
        shadowOf(Looper.getMainLooper()).idle();
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).logout();
        // The backend goes last, after every screen that could still send to it is destroyed.
        backend.shutdown();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Registered before setup(), so a screen whose setup throws is still torn down in end().
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        OPENED.add(c);
        return c.setup().get();
    }

    /**
     * The patrol screen as the Mine tab (MineFragmentNew, as MainActivity hosts it) opens it, once
     * its pages are shown; the role (manager or member) follows the loaded status.
     */
    static PatrolFieldActivity patrolScreen(BackendServer backend, String status) {
        backend.data("plotRecord/getAgentStatus", status);
        AppCompatActivity host = open(AppCompatActivity.class, new Intent());
        // commitNow adds the fragment at once, so its patrol_field view exists for the click
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragmentNew()).commitNow();
        click(host.findViewById(R.id.patrol_field));
        PatrolFieldActivity screen = open(PatrolFieldActivity.class, started(host, PatrolFieldActivity.class).intent);
        // The task pager is the page the tests read; its lists are filled only once it has
        // resumed.
        until(() -> child(screen, "TaskPagerFragment") != null && child(screen, "TaskPagerFragment").isResumed());
        return screen;
    }

    /** The page of the patrol screen's pager whose class has this simple name, or null. */
    static Fragment child(FragmentActivity screen, String simpleName) {
        // Looks one level down, at the pages each top-level fragment holds, not at the top-level
        // fragments themselves.
        for (Fragment host : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                if (page.getClass().getSimpleName().equals(simpleName)) {
                    return page;
                }
            }
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds; replies come from OkHttp's threads. */
    static void until(BooleanSupplier done) {
        // Gives up after 8 s, polling every 20 ms.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            // Idles before the check, so replies posted to the main thread are handled before it
            // is judged.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The check runs before the deadline test, so a condition that holds just as time runs
            // out still passes.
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

    /** The JSON body the app sent to {@code path}, once it has been sent. */
    static JsonObject body(BackendServer backend, String path) {
        until(() -> backend.last(path) != null);
        return JsonParser.parseString(backend.last(path).body).getAsJsonObject();
    }

    /** The next screen {@code from} started (for a result or not), checked to be {@code type}. */
    static ShadowActivity.IntentForResult started(Activity from, Class<?> type) {
        ShadowActivity.IntentForResult asked;
        do {
            // Earlier screens of other types are consumed and skipped; an empty queue fails the
            // assertion.
            asked = shadowOf(from).getNextStartedActivityForResult();
            assertNotNull("no screen started, expected " + type.getSimpleName(), asked);
        } while (!type.getName().equals(asked.intent.getComponent().getClassName()));
        return asked;
    }

    /** How many requests the app sent to {@code path}. */
    static int count(BackendServer backend, String path) {
        int n = 0;
        for (BackendServer.Sent s : backend.sent()) {
            if (s.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** A form field the app sent to {@code path}, once it has been sent. */
    static String form(BackendServer backend, String path, String name) {
        until(() -> backend.last(path) != null);
        for (String pair : backend.last(path).body.split("&")) {
            // The limit of 2 keeps any '=' inside a value; a pair without '=' is skipped.
            String[] kv = pair.split("=", 2);
            try {
                if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals(name)) {
                    return URLDecoder.decode(kv[1], "UTF-8");
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    /** The showing dialog that shows {@code text}, or null. */
    static View dialogShowing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    static String toast() {
        // String.valueOf turns a missing toast into "null", so comparisons fail instead of
        // throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The visible view under {@code root} showing exactly {@code text}, or null. */
    static TextView find(View root, String text) {
        // Gone or invisible views and everything under them are skipped.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares text as shown, spans included; the first match depth-first wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
