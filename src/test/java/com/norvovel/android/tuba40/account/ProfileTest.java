/*
 * Covers nickname editing, the avatar upload after a camera shot, nickname validation, the contact
 * page's dial action and the agreement link on the login screen. Steps opens the screens and
 * records them so that Steps.end can close them. No real activity stack runs, so results pass
 * between screens by hand through Robolectric's shadow activities. Requests the app sends are read
 * back from the backend with value or last, and replies that arrive asynchronously are waited for
 * with until.
 */
package com.norvovel.android.tuba40.account;

import static com.norvovel.android.tuba40.account.Steps.click;
import static com.norvovel.android.tuba40.account.Steps.login;
import static com.norvovel.android.tuba40.account.Steps.next;
import static com.norvovel.android.tuba40.account.Steps.start;
import static com.norvovel.android.tuba40.account.Steps.text;
import static com.norvovel.android.tuba40.account.Steps.type;
import static com.norvovel.android.tuba40.account.Steps.until;
import static com.norvovel.android.tuba40.account.Steps.users;
import static com.norvovel.android.tuba40.account.Steps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.HtmlPageActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyAboutActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyselfMeansActivity;
import com.norvovel.android.tuba40.allActivity.mine.UpdateNickActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.BackendServer;

/**
 * The profile and its nickname, the contact page and the agreement pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfileTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Steps.begin();
    }

    @After
    public void tearDown() throws Exception {
        Steps.end(backend);
    }

    @Test
    public void changesTheNickname() {
        login(Steps.ME);
        MyselfMeansActivity profile = start(MyselfMeansActivity.class);
        click(profile, R.id.myself_means_nickname_layout);
        // The profile starts the nickname editor for a result. The recorded intent is used twice:
        // to open the editor and to hand its result back.
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(UpdateNickActivity.class.getName(), asked.intent.getComponent().getClassName());

        UpdateNickActivity nick = Steps.open(UpdateNickActivity.class, asked.intent);
        type(nick, R.id.update_nick_ed, "小王");
        click(nick, R.id.update_nick_tv_commit);
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
        // Delivers the editor's result intent to the profile as the system would on return.
        // Without this the profile never receives the new nickname.
        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The profile shows the new name only after mem/upMem is answered, hence the polling.
        until(() -> "小王".equals(text(profile, R.id.myself_means_nickname)));
        assertEquals("小王", value(backend, "mem/upMem", "nickname"));
        // "7" is the id in Steps.ME.
        assertEquals("7", value(backend, "mem/upMem", "id"));
        // Also checks the member saved on the device, not only the screen.
        assertEquals("小王", users().readUserInfo().getNickname());
    }

    @Test
    public void aPhotoTakenWhileTheProfileWasRecreatedIsUploadedAsTheAvatar() throws Exception {
        login(Steps.ME);
        // Built with its own controller instead of Steps.open so that it can be recreated. Because
        // of this it is not in the list that Steps.end closes.
        ActivityController<MyselfMeansActivity> controller = Robolectric.buildActivity(MyselfMeansActivity.class).setup();
        // Passes request code 2 and an empty granted list to the permission callback. The next
        // line relies on this having started an activity for a result that carries EXTRA_OUTPUT.
        controller.get().onPermissionsGranted(2, new ArrayList<>());
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // Recreating the activity mimics the profile being destroyed while the camera is in front.
        // The new instance must still know where the photo was to be written.
        MyselfMeansActivity profile = controller.recreate().get();
        // Writes a 16x16 PNG into the app's pictures directory under the last segment of the
        // output Uri, as the camera would.
        File taken = new File(profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(taken)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result data is null, so the new instance can find the photo only from the location
        // it kept.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);

        until(() -> backend.last("mem/upMemUrl") != null);
        // The upload is multipart, with the image in a part named "file".
        assertTrue(backend.last("mem/upMemUrl").body.contains("name=\"file\""));
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        // Started without a login. The empty nickname is refused before any request is sent.
        UpdateNickActivity nick = start(UpdateNickActivity.class);
        click(nick, R.id.update_nick_tv_commit);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // The editor stays open after the refusal.
        assertFalse(nick.isFinishing());
    }

    @Test
    public void theContactPageDialsTheServiceLine() {
        MyAboutActivity about = start(MyAboutActivity.class);
        click(about, R.id.act_my_about_ll_mobile);
        // The tap first shows a confirmation dialog. The dial intent is started only when it is
        // confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL fills in the number in the dialer without placing the call.
        assertEquals("tel:" + MyAboutActivity.MOBILE_1, dial.getDataString());
    }

    @Test
    public void theLoginScreenOpensTheUserAgreement() {
        LoginActivity login = start(LoginActivity.class);
        Spanned label = (Spanned) ((TextView) login.findViewById(R.id.cb_agreement)).getText();
        // The agreement label carries clickable spans. The first span's onClick is called
        // directly, and the test expects it to open the user agreement.
        ClickableSpan[] links = label.getSpans(0, label.length(), ClickableSpan.class);
        links[0].onClick(login.findViewById(R.id.cb_agreement));
        HtmlPageActivity page = next(login, HtmlPageActivity.class);
        assertEquals("用户协议", text(page, R.id.tv_title));
    }
}
