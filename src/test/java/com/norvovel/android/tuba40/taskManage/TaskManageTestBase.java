package com.norvovel.android.tuba40.taskManage;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.BackendServer;

/**
 * What the task-management tests share: the backend stand-in, a logged-in member (saved as the
 * login screen saves it), and ways to wait for replies, read a screen and follow the screens it
 * starts.
 */
public abstract class TaskManageTestBase {

    /**
     * The purchase tabs name their path through Retrofit's @Path, which encodes the slashes, so
     * the request arrives under this path.
     */
    protected static final String PURCHASE_WAIT_AGREE = "mat%2Fbid%2FqueryWaitAgreeBidsOfDemand";

    /**
     * Replaced for every test in startBackendAndLogIn and shut down in stopBackend.
     */
    protected BackendServer backend;

    /**
     * Every screen this test started, so that teardown can destroy them all.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackendAndLogIn() throws Exception {
        backend = new BackendServer(null);
        backend.start();
        // Tests expect this member's id, m1, as mid in what is sent.
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).loginSuccess(user(""));
    }

    /** The member as the login reply gives it; extra is more JSON members (",\"idNumber\":..."). */
    protected static LoginBean user(String extra) {
        return new Gson().fromJson("{\"id\":\"m1\",\"nickname\":\"老王\",\"isCutServicer\":\"NO\"" + extra + "}",
                LoginBean.class);
    }

    @After
    public void stopBackend() throws Exception {
        // Pending main-looper work runs before the screens are torn down.
        shadowOf(Looper.getMainLooper()).idle();
        // the screens are destroyed so that they leave the event bus before the next test
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen that finished itself may refuse a second pause
            }
        }
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).logout();
        backend.shutdown();
    }

    /** Runs the main looper until the condition holds (replies arrive on the io threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Without extra detail for the failure message.
        waitFor(condition, () -> "");
    }

    private static void waitFor(Callable<Boolean> condition, Callable<String> shown) throws Exception {
        // The wait gives up after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Advances the looper clock 50 ms so that delayed posts run; the sleep below gives the
            // io threads time to reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // The latest toast usually says why a reply went wrong.
        fail("timed out; toast: " + ShadowToast.getTextOfLatestToast() + " " + shown.call());
    }

    /** Waits until the screen shows the text somewhere. */
    protected static void waitForText(Activity activity, String text) throws Exception {
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null,
                () -> "screen: " + texts(activity.getWindow().getDecorView(), new StringBuilder()));
    }

    /** Waits until the app has sent a request to the path, and returns it. */
    protected BackendServer.Sent waitForRequest(String path) throws Exception {
        waitFor(() -> backend.last(path) != null);
        // The last request to the path, which may not be the first one sent there.
        return backend.last(path);
    }

    /** Starts the activity with the intent its caller built. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() carries the activity through create, start and resume with a visible window.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The next screen the activity started, checked to be of the expected class. */
    protected static Intent nextStarted(Activity from, Class<?> expected) {
        // Taking the next started intent also removes it from the queue, so each start can be
        // checked only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The view of the index-th fragment of this type the screen holds (its tabs, in order). */
    protected static View tab(FragmentActivity activity, Class<? extends Fragment> type, int index) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                tabs.add(fragment);
            }
        }
        // Null when the screen holds no more than index fragments of this type.
        return tabs.size() > index ? tabs.get(index).getView() : null;
    }

    /** The visible view showing exactly this text, or null. */
    protected static TextView find(View view, String text) {
        // A hidden view hides its whole subtree, which lets callers treat hidden buttons as
        // absent.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact match counts. contentEquals compares characters, so styled text still
        // matches.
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

    /**
     * Lists every text, hidden or not, for the timeout message.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Clicks the visible view showing this text (a button of a BtnLinearLayout, say). */
    protected static void click(View root, String text) {
        TextView view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        tap(view);
    }

    /**
     * Clicks a view as a person does, some time after the last click: ButterKnife drops a click
     * that comes before the main looper has run since the previous one.
     */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    protected static String text(Activity activity, int id) {
        // Throws if the id is not a TextView on this screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Confirms the prompt dialog that is showing. */
    protected static void confirmPrompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Clicks without idling first, unlike tap.
        dialog.findViewById(R.id.dialog_prompt_confirm).performClick();
    }
}
