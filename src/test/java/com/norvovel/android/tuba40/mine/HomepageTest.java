/*
 * Exercises the homepage album, photo sending, the photo picker, and the commission and
 * call-record screens. It uses helpers inherited from MineScreenTest for logging in, the scripted
 * backend, opening screens and waiting on text or toasts. Most tests log in, script a reply, open
 * a screen, wait for the reply's text, then read the last request sent to that path with
 * backend.last. photo() writes a real 16x16 PNG into the cache directory; it serves as the picked
 * photo and as the file whose EXIF data is cleared.
 */
package com.norvovel.android.tuba40.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageCommisionActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageRecordActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageSendPhotoActivity;
import com.torvelio.base.photopick.PhotoPicker;
import com.torvelio.base.photopick.PhotoPickerActivity;
import com.torvelio.base.photopick.utils.ExifUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * My homepage: the photo album, sending a photo, and the commission totals.
 */
public class HomepageTest extends MineScreenTest {

    /**
     * One album holding one photo; its explanation text is what the tests wait for, since it
     * appears only once the album reply has been rendered.
     */
    private static final String ALBUMS = "{\"rows\":[{\"id\":\"3\",\"createTime\":\"2024-05-01 08:30:00\","
            + "\"expln\":\"麦田收割\",\"addr\":\"田头\",\"medias\":[{\"id\":\"9\",\"url\":\"http://img/p.jpg\"}]}]}";

    @Test
    public void ownAlbumShowsPhotosAndOffersUpload() throws Exception {
        login();
        backend.data("base/album/queryAlbums", ALBUMS);
        // Opened with the intent that the mine tab's homepage entry starts, so the screen gets the
        // same extras as in the app and shows the user's own album.
        HomepageActivity home = start(HomepageActivity.class,
                tap(mineTab(), R.id.myself_gr_zy_liner, HomepageActivity.class));

        waitForText(home, "麦田收割");
        assertTrue(shown(home).contains("老王"));
        assertTrue(shown(home).contains("2024-05-01 08:30"));
        // The album query has to name the logged-in user as mid.
        assertTrue(backend.last("base/album/queryAlbums").body.contains("mid=" + USER_ID));

        home.findViewById(R.id.homepage_photo_album_sczp).performClick();
        // The upload entry starts the photo-sending screen.
        assertEquals(HomepageSendPhotoActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void someoneElsesAlbumHasNoUpload() throws Exception {
        login();
        backend.data("base/album/queryAlbums", ALBUMS);
        // getBundle with another member's id, "99", opens someone else's album, where the upload
        // entry is expected to be hidden.
        HomepageActivity home = start(HomepageActivity.class,
                HomepageActivity.getBundle("99", "", "老李", "NO"));

        waitForText(home, "麦田收割");
        assertFalse(home.findViewById(R.id.homepage_photo_album_sczp).isShown());
    }

    @Test
    public void sendPhotoNeedsAPhotoThenUploadsItWithTheCaption() throws Exception {
        login();
        HomepageSendPhotoActivity send = start(HomepageSendPhotoActivity.class, (Bundle) null);

        // Sending with no photo chosen shows a toast and sends no request at all.
        send.findViewById(R.id.tv_right).performClick();
        assertEquals("请至少选择一张图片上传", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.sent().isEmpty());

        // the picker opens once camera and storage are granted, and hands back the chosen photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The string event "duophoto" on the default EventBus is what makes the screen start the
        // picker for a result.
        EventBus.getDefault().post("duophoto");
        ShadowActivity.IntentForResult picker = shadowOf(send).getNextStartedActivityForResult();
        // The request code has to equal PhotoPicker.REQUEST_CODE; receiveResult routes the reply
        // back with that code.
        assertEquals(PhotoPicker.REQUEST_CODE, picker.requestCode);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo().getAbsolutePath());
        // The PNG's path is returned under KEY_SELECTED_PHOTOS, the same key the picker itself
        // uses for its result.
        shadowOf(send).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));

        ((EditText) send.findViewById(R.id.send_photo_expln)).setText("今天的麦子");
        // settle lets the picked photo and the caption reach the screen before the send tap.
        settle();
        send.findViewById(R.id.tv_right).performClick();
        waitForToast("上传相册成功");
        String body = backend.last("base/album/add").body;
        assertTrue(body.contains("今天的麦子"));
        // The photo travels as a multipart part named photos, alongside the caption.
        assertTrue(body.contains("name=\"photos\""));
        assertTrue(send.isFinishing());
    }

    @Test
    public void aPhotoTakenWhileThePickerWasRecreatedIsReturned() throws Exception {
        ActivityController<PhotoPickerActivity> controller = Robolectric.buildActivity(PhotoPickerActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The picker builds its layout in code, so the grid is located by position: the second
        // child of the content view's first child.
        GridView grid = (GridView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        // Tapping position 0 starts the camera for a result, and the Uri it will write to is read
        // back from EXTRA_OUTPUT.
        grid.performItemClick(null, 0, 0);
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // recreate destroys and rebuilds the picker while the camera is out; the new instance
        // still has to locate the photo by the output Uri's last path segment inside its external
        // Pictures directory.
        PhotoPickerActivity picker = controller.recreate().get();
        File taken = new File(picker.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // An empty file is enough, since only its existence and path are checked.
        assertTrue(taken.createNewFile());
        // The camera result comes back with null data, so the picker has to use the path it kept
        // across the recreation.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);

        assertTrue(picker.isFinishing());
        assertEquals(taken.getAbsolutePath(), shadowOf(picker).getResultIntent()
                .getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).get(0));
    }

    @Test
    public void commissionShowsTheTotalsOfTheMember() throws Exception {
        login();
        // Only the CUT_BID section carries figures; the other sections are empty objects and must
        // not stop the screen from showing them.
        backend.data("repst/allot/statisticsCommission", "{\"CUT_BID\":{"
                + "\"my\":{\"count\":\"2\",\"amount\":\"300\",\"commission\":\"15\"},"
                + "\"subordinate\":{\"count\":\"1\",\"amount\":\"100\",\"commission\":\"5\"},"
                + "\"sum\":{\"count\":\"3\",\"amount\":\"400\",\"commission\":\"20\"}},"
                + "\"MAT_BID\":{\"my\":{},\"subordinate\":{},\"sum\":{}},"
                + "\"TOTAL\":{\"my\":{},\"subordinate\":{},\"sum\":{}}}");
        Bundle bundle = new Bundle();
        bundle.putString("userId", USER_ID);
        HomepageCommisionActivity commission = start(HomepageCommisionActivity.class, bundle);

        // 400 is the summed amount and 300 the member's own, so both rows are shown.
        waitForText(commission, "400");
        assertTrue(shown(commission).contains("300"));
        assertTrue(backend.last("repst/allot/statisticsCommission").body.contains("mid=" + USER_ID));
    }

    @Test
    public void groupCallRecordListsItsItemsAndRates() throws Exception {
        login();
        // The rates arrive as plain numbers and are expected to be shown with a percent sign.
        backend.data("stats/record/getDetailRecord", "[{\"item\":\"收割\",\"pubNum\":4,\"sucNum\":2,"
                + "\"impNum\":1,\"sucPercent\":50,\"impPercent\":25}]");
        Bundle bundle = new Bundle();
        bundle.putString("name", "njzb");
        HomepageRecordActivity record = start(HomepageRecordActivity.class, bundle);

        waitForText(record, "收割");
        assertTrue(shown(record).contains("50%"));
        assertTrue(shown(record).contains("25%"));
    }

    @Test
    public void commissionErrorIsShown() throws Exception {
        login();
        // backend.code scripts a failed reply with code "9999"; its message has to reach the user
        // as a toast.
        backend.code("repst/allot/statisticsCommission", "9999", "统计失败");
        Bundle bundle = new Bundle();
        bundle.putString("userId", USER_ID);
        start(HomepageCommisionActivity.class, bundle);
        waitForToast("统计失败");
    }

    @Test
    public void clearingAPhotosDataSaysWhetherItWasCleared() throws Exception {
        File photo = photo();
        // Clearing works on an existing image and returns true; once the file is deleted the same
        // call returns false.
        assertTrue(ExifUtils.clearSensitiveInfo(photo.getPath()));
        assertTrue(photo.delete());
        assertFalse(ExifUtils.clearSensitiveInfo(photo.getPath()));
    }

    private static File photo() throws Exception {
        // A fixed name, so each call overwrites the same cache file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wheat.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 16x16 bitmap compressed as PNG yields a valid image file with no photo
            // content.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
