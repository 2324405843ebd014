/*
 * Drives the field-obstacle screens end to end under Robolectric, against the backend the base
 * class answers for and a QiniuStandIn upload server. The capture screen needs its permissions
 * granted before setup, then a touch held long enough, with a GPS fix arriving while it is held.
 * That press saves a photo, uploads it with a token fetched at startup, and starts the commit
 * screen with the photo URL and position as extras. The commit screen posts the chosen type and
 * goes on to pay. The show screen's delete button depends on who uploaded the obstacle, and a
 * separate test checks the pure position-averaging helper directly.
 */
package com.norvovel.android.tuba40.obstacle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.db.LoggedInTestBase;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedList;

import standin.QiniuStandIn;

/**
 * Field obstacles: the capture screen follows the GPS on the map, refuses a press too short to
 * gather a position, and uploads the photo of a long enough press to Qiniu (its stand-in) before
 * the commit screen, which sends the obstacle with its type, photo and position and goes on to pay,
 * which stays unpaid; the obstacle screen lets its uploader, and only them, delete it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ObstacleTest extends LoggedInTestBase {

    /**
     * Robolectric's application, used to build intents, grant permissions and reach the location
     * and storage services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The extras AddObstacleActivity hands to CommitObstacleActivity after the photo upload. */
    private Intent commitIntent() {
        // Builds the commit screen's extras by hand, so the no-name test can open that screen
        // without a capture or an upload first.
        Bundle bundle = new Bundle();
        bundle.putString("picString", "http://cdn.example/ob1.jpg");
        bundle.putDouble("latitude", 23.1);
        bundle.putDouble("longitude", 108.3);
        return new Intent(app, CommitObstacleActivity.class).putExtras(bundle);
    }

    /**
     * Only the full capture test starts this server, so it stays null in every other test and the
     * teardown must check for that.
     */
    private QiniuStandIn qiniu;

    @After
    public void stopQiniu() throws Exception {
        // Skips the shutdown in tests that never started an upload server.
        if (qiniu != null) {
            qiniu.shutdown();
        }
    }

    /**
     * Grants camera, fine-location and storage permissions before setup, so the screen's runtime
     * permission checks pass while it is created and resumed.
     */
    private ActivityController<AddObstacleActivity> openCapture() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(AddObstacleActivity.class, new Intent(app, AddObstacleActivity.class)).setup();
    }

    /**
     * Feeds one GPS fix through the shadow LocationManager. It is stamped with the current
     * wall-clock time, and its coordinates match the latitude and longitude the commit test later
     * expects in the request.
     */
    private void simulateFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1);
        fix.setLongitude(108.3);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void capturedObstacleIsUploadedCommittedWithTypePhotoAndPositionThenPaid() throws Exception {
        // Starts the upload server before the capture screen opens, because the screen asks for an
        // upload token as soon as it starts.
        qiniu = new QiniuStandIn();
        qiniu.start();
        // The token is returned as a quoted JSON string, and the obstacle reply carries the code
        // and amount that later become the pay screen's order id and fee.
        backend.data("base/qiniu/getUploadToken", "\"" + QiniuStandIn.token("tuba40") + "\"");
        backend.data("cut/evi/getObstacleType", "[\"电线杆\",\"水沟\"]");
        backend.data("cut/evi/uploadObstacleInfo", "{\"code\":\"OB001\",\"amount\":\"5.00\"}");
        ActivityController<AddObstacleActivity> controller = openCapture();
        AddObstacleActivity add = controller.get();
        // Waits for the token request, so it has been answered before the press that needs it.
        waitForRequest("base/qiniu/getUploadToken");

        // held 1.6 s, with a fix while collecting: the photo goes to Qiniu, then on to the commit screen
        View capture = add.findViewById(R.id.capture_button);
        // The fix comes 0.6 s into a 1.6 s hold: past the 0.5 s point where collecting starts, and
        // well before release, so the collected position is that fix.
        press(capture, MotionEvent.ACTION_DOWN);
        idle(600);
        simulateFix();
        idle(1000);
        press(capture, MotionEvent.ACTION_UP);
        // The next activity starts only after the asynchronous upload finishes, so this polls
        // rather than checking once.
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent next = shadowOf(add).getNextStartedActivity();
        // Exactly one object must reach the upload server. Its key is then used both to compare
        // bytes with the saved photo and to build the expected picUrl.
        assertEquals(1, qiniu.keys().size());
        String key = qiniu.keys().iterator().next();
        File[] photos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "MyCameraApp").listFiles();
        // The saved photo is read back from the public Pictures/MyCameraApp folder and must match
        // the uploaded bytes exactly.
        assertArrayEquals(Files.readAllBytes(photos[0].toPath()), qiniu.file(key));
        // Pauses the capture screen before the commit screen is built from the captured intent.
        controller.pause();

        CommitObstacleActivity commit = Robolectric.buildActivity(CommitObstacleActivity.class, next)
                .setup().get();
        // The type list is fetched when the commit screen opens; until it arrives, a tap on the
        // name field opens no dialog.
        waitForRequest("cut/evi/getObstacleType");

        // a tap does nothing until the types have arrived
        waitFor(() -> commit.findViewById(R.id.et_obstacle_name).performClick()
                && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        // Picks index 1, the second of the two types the backend returned, and expects it copied
        // into the name field.
        shadowOf(types).clickOnItem(1);
        assertEquals("水沟", ((EditText) commit.findViewById(R.id.et_obstacle_name)).getText().toString());
        commit.findViewById(R.id.bt_submit).performClick();

        // The request body is parsed as JSON. The name and type both carry the chosen item, picUrl
        // is the upload host followed by the object key, and latg/lngg equal the simulated fix.
        JsonObject sent = JsonParser.parseString(waitForRequest("cut/evi/uploadObstacleInfo").body).getAsJsonObject();
        assertEquals("水沟", sent.get("name").getAsString());
        assertEquals("水沟", sent.get("type").getAsString());
        assertEquals("http://cdn.example/" + key, sent.get("picUrl").getAsString());
        assertEquals(23.1, sent.get("latg").getAsDouble(), 0);
        assertEquals(108.3, sent.get("lngg").getAsDouble(), 0);
        assertEquals("m1", sent.get("uploadUserId").getAsString());
        // Polls because the pay screen starts only after the obstacle reply arrives.
        waitFor(() -> shadowOf(commit).peekNextStartedActivity() != null);
        Intent pay = shadowOf(commit).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("OB001", pay.getStringExtra("order_id"));
        assertEquals("5.00", pay.getStringExtra("pay_fee"));

        // WeChat pay is asked for; the payment is not made, and the server reports it unpaid
        backend.data("pay/prePay", "{\"payNo\":\"N1\",\"appid\":\"wx1\"}");
        backend.data("pay/query", "\"FAIL\"");
        // The pay screen is built from the exact intent the commit screen started, so its order id
        // and fee extras come from the obstacle reply.
        OrderPayActivity payScreen = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
        payScreen.findViewById(R.id.act_order_pay_immedi_pay).performClick();
        assertTrue(waitForRequest("pay/prePay").body.contains("OB001"));
        // the reply is handled: there is no WeChat client here
        waitFor(() -> "请先安装微信客户端".equals(lastToast()));
        // Posts the WeChat error event on the default EventBus, as the payment callback would; the
        // screen then queries the order by the payNo from prePay.
        EventBus.getDefault().post(new OrderPayEvent("pay_wx_error"));
        waitFor(() -> "支付失败".equals(lastToast()));
        assertEquals("payNo=N1", backend.last("pay/query").body);
        // A payment the server reports unpaid leaves the pay screen open.
        assertFalse(payScreen.isFinishing());
    }

    @Test
    public void obstacleWithoutANameIsNotSent() {
        // The screen is opened with a photo and position in its extras but no name typed, so the
        // only thing missing is the name.
        CommitObstacleActivity commit = Robolectric.buildActivity(CommitObstacleActivity.class, commitIntent())
                .setup().get();
        commit.findViewById(R.id.bt_submit).performClick();
        // Lets half a second pass on the main looper so any toast is posted before it is read.
        idle(500);
        assertEquals("请输入障碍物名字", lastToast());
        assertNull(backend.last("cut/evi/uploadObstacleInfo"));
    }

    /**
     * Builds the show screen's extras. The uploader id decides which case is tested: m1, the
     * logged-in member, sees the delete button, and m2 does not.
     */
    private Intent showIntent(String uploadUserId) {
        Bundle bundle = new Bundle();
        bundle.putString("picString", "http://cdn.example/ob1.jpg");
        bundle.putString("uploadUserId", uploadUserId);
        bundle.putString("name", "电线杆");
        bundle.putLong("id", 42L);
        return new Intent(app, ShowObstacleActivity.class).putExtras(bundle);
    }

    @Test
    public void uploaderDeletesTheirObstacle() throws Exception {
        // Opens the screen of obstacle 42, uploaded by m1.
        ShowObstacleActivity show = Robolectric.buildActivity(ShowObstacleActivity.class, showIntent("m1"))
                .setup().get();
        assertShows(show, "电线杆");
        show.findViewById(R.id.bt_delete).performClick();
        // Delete needs a second tap, on the confirm button of the prompt dialog the first tap
        // opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();

        // The delete request carries the obstacle id from the extras and the member id in its
        // query string.
        assertEquals("id=42&mid=m1", waitForRequest("cut/evi/deleteObstacle").query);
        waitFor(show::isFinishing);
        // The screen finishes with DELETE_SUC as its result, so whichever screen opened it can
        // tell that a delete happened.
        assertEquals(ShowObstacleActivity.DELETE_SUC, shadowOf(show).getResultCode());
    }

    @Test
    public void othersCannotDeleteAnObstacle() {
        ShowObstacleActivity show = Robolectric.buildActivity(ShowObstacleActivity.class, showIntent("m2"))
                .setup().get();
        assertEquals(View.GONE, show.findViewById(R.id.bt_delete).getVisibility());
    }

    /**
     * Sends a single touch event at (10,10), with the down time and event time both set to now.
     * Only the action, down or up, changes between calls, and the event is recycled once it has
     * been dispatched.
     */
    private static void press(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void captureFollowsTheGpsAndRefusesATooShortPress() {
        ActivityController<AddObstacleActivity> controller = openCapture();
        Activity add = controller.get();
        MapView map = add.findViewById(R.id.bmapView);
        // One fix is enough for the map to follow the GPS: after 100 ms there is a single overlay,
        // the position marker.
        simulateFix();
        idle(100);
        assertEquals(1, map.getMap().getOverlays().size());

        // held 0.8 s: collecting starts after 0.5 s and ends before the shortest collection
        View capture = add.findViewById(R.id.capture_button);
        press(capture, MotionEvent.ACTION_DOWN);
        idle(800);
        press(capture, MotionEvent.ACTION_UP);
        // A 0.8 s hold is released before the shortest collection completes, so the screen shows
        // the too-short toast and starts no activity.
        assertEquals("采集时间过短", lastToast());
        assertNull(shadowOf(add).getNextStartedActivity());
        // Pausing the screen ends each capture test with it paused.
        controller.pause();
    }

    @Test
    public void aLongPressWithoutAFixTakesNoPhoto() {
        ActivityController<AddObstacleActivity> controller = openCapture();
        Activity add = controller.get();

        // held 1.6 s, but no fix arrives while collecting: no photo to submit at 0,0
        View capture = add.findViewById(R.id.capture_button);
        press(capture, MotionEvent.ACTION_DOWN);
        idle(1600);
        press(capture, MotionEvent.ACTION_UP);
        assertEquals("未获取到定位，请重新采集", lastToast());
        // The photo folder must not exist, which shows that no photo was saved.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "MyCameraApp").exists());
        controller.pause();
    }

    @Test
    public void aPhotoWithoutAnUploadTokenClosesItsDialogAndSaysItFailed() throws Exception {
        // The token request fails at startup, so the press below has a photo but nothing to upload
        // it with.
        backend.fail("base/qiniu/getUploadToken");
        ActivityController<AddObstacleActivity> controller = openCapture();
        AddObstacleActivity add = controller.get();
        waitForRequest("base/qiniu/getUploadToken");

        View capture = add.findViewById(R.id.capture_button);
        press(capture, MotionEvent.ACTION_DOWN);
        idle(600);
        simulateFix();
        idle(1000);
        press(capture, MotionEvent.ACTION_UP);
        waitFor(() -> "上传失败".equals(lastToast()));
        // The loading dialog must be closed once the upload fails, not left on screen over the
        // capture view.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(add).getNextStartedActivity());
        controller.pause();
    }

    /**
     * Calls the averaging helper directly, with no activity involved.
     */
    @Test
    public void positionIsTheMeanOfTheFixesLeftAfterDroppingTheThreeFarthest() {
        LinkedList<Location> fixes = new LinkedList<>();
        // Four points lie within 0.0003° of one another, and the last three lie 0.1° or more away
        // from that cluster.
        double[][] points = {{23.1000, 108.3000}, {23.1002, 108.3002}, {23.1001, 108.3001},
                {23.1003, 108.3003}, {23.2000, 108.3000}, {23.1000, 108.4000}, {23.0000, 108.2000}};
        for (double[] point : points) {
            Location location = new Location("");
            location.setLatitude(point[0]);
            location.setLongitude(point[1]);
            fixes.add(location);
        }
        // Dropping the three outlying points leaves the first four. Their latitudes average
        // (23.1000+23.1002+23.1001+23.1003)/4 = 23.10015, and their longitudes average 108.30015
        // the same way.
        Location mean = AddObstacleActivity.calculateAverageCenter(fixes);
        assertEquals(23.10015, mean.getLatitude(), 1e-9);
        assertEquals(108.30015, mean.getLongitude(), 1e-9);
    }
}
