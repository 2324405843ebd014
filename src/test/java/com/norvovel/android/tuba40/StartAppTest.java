/*
 * Drives the first start through the launcher activity declared in the manifest, against a local
 * BackendServer that is started and shut down around each test. One test agrees to the privacy
 * dialog, follows the set-up and parameter sync into the main screen, prints that screen's text
 * and draws it to a PNG, then starts again and expects no dialog. The other test declines and
 * checks that nothing was sent or set up. NATIVE graphics mode lets the screen be drawn into real
 * pixels.
 */
package com.norvovel.android.tuba40;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.baidu.mapapi.BMapManager;
import com.norvovel.android.tuba40.allActivity.MainActivity;
import com.norvovel.android.tuba40.allActivity.WelcomeActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.torvelio.base.manager.PrivacyManager;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendServer;

/**
 * The start, as a new user meets it: the launcher from the manifest shows the privacy agreement;
 * agreeing records it and opens MainActivity; declining closes the app without set-up; a later
 * start skips the dialog. Run alone (see README) it prints the main screen and saves screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xxhdpi")
public class StartAppTest {

    private BackendServer backend;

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
     * Resolves ACTION_MAIN with CATEGORY_LAUNCHER inside this package through the package manager,
     * so the test follows the manifest rather than a named class. Exactly one match is required.
     */
    private static Class<? extends Activity> launcher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets the main looper and the app's background requests run until the main screen is started
     * (started activities are recorded for the whole application, so others are passed over).
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Runs up to 200 rounds of 100 ms of looper time plus 20 ms of real sleep. Each round
        // drains every intent started so far and returns the first one aimed at MainActivity,
        // dropping the others. If none appears it returns null, and the caller then fails on
        // getComponent.
        for (int i = 0; i < 200; i++) {
            idle(100);
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null
                        && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void agreeingOpensMainActivityAndLaterStartsSkipTheDialog() throws Exception {
        assertEquals(WelcomeActivity.class, launcher());
        ActivityController<? extends Activity> welcome = Robolectric.buildActivity(launcher()).setup();
        // Setting up the launcher is enough to show the dialog; the latest dialog is taken to be
        // the agreement.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        assertTrue(agreement.isShowing());

        // Set before agreeing, because the sync that the agreement starts asks for these options.
        backend.data("base/opt/getEnumOptions", "[{\"code\":\"1\",\"label\":\"收割机\"}]");
        agreement.findViewById(R.id.tv_agree).performClick();
        // Agreeing both records the choice and initialises the SDKs; the map SDK's manager then
        // holds the application as its context.
        assertTrue(PrivacyManager.hasPrivacyAgreed());
        assertTrue(MyApp.INSTANCE.checkSdkReady());
        assertSame(MyApp.INSTANCE, BMapManager.getContext());
        // the parameter sync runs before the main screen opens, and a failed step doesn't hold it up
        Intent next = nextStarted(welcome.get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The enum request carried the machine category as a form body. The parameter request was
        // sent too, although no answer was set for it.
        assertEquals("category=MACH_CATEGORY", backend.last("base/opt/getEnumOptions").body);
        assertNotNull(backend.last("cut/evi/measureParams"));
        // The welcome screen finishes itself once the main screen is started.
        assertTrue(welcome.get().isFinishing());

        // MainActivity is built from the very intent the welcome screen started, so it gets the
        // extras the app passed. The 500 ms of idling lets posted work run before the screen is
        // read.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle(500);
        View screen = main.get().getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        collectText(screen, shown);
        System.out.println("MainActivity shows:\n" + shown);
        // The bitmap takes the decor view's laid-out size. The configured screen of 360x640 dp at
        // xxhdpi (a factor of 3) is 1080x1920 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path comes from the screenshot system property and defaults to target/screen.png.
        // PNG is lossless, so the quality of 100 has no effect.
        try (OutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // a later start goes straight on, with no dialog
        ShadowDialog.reset();
        ActivityController<? extends Activity> again = Robolectric.buildActivity(launcher()).setup();
        // The agreement saved above still holds within this test. The earlier dialog was reset, so
        // null here means the second launch showed none.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted(again.get()).getComponent().getClassName());
    }

    @Test
    public void decliningClosesWithoutSetUp() throws Exception {
        ActivityController<? extends Activity> welcome = Robolectric.buildActivity(launcher()).setup();
        // Declines on the dialog that setup() showed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        idle(1500);
        // The 1500 ms of idling gives any request time to be made; none may reach the backend.
        assertTrue(backend.sent().isEmpty());
        assertTrue(welcome.get().isFinishing());
        assertFalse(PrivacyManager.hasPrivacyAgreed());
        // The map SDK was never given the application as its context.
        assertNotSame(MyApp.INSTANCE, BMapManager.getContext());
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }

    private static void collectText(View view, StringBuilder out) {
        // A view that is INVISIBLE or GONE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text is left out. Each text gets one indented line, in depth-first child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
