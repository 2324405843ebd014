/*
 * Covers recording a field patrol: the manager opens the filing screen from the files page, which
 * starts the work monitor, and the monitor binds its foreground service. The setup registers a
 * back camera that CameraX can open and a media-info provider for the monitor's sounds, starts the
 * upload server and serves a token. GPS fixes are fed one second apart through the shadow
 * LocationManager; the service keeps the fixes and photo once work has started. The monitor's
 * result is handed back to the filing screen, which then uploads the record with its track and
 * photos. Teardown stops the shared Gps singleton so no tracking carries over into the next test.
 */
package com.norvovel.android.tuba40.patrolField;

import static com.norvovel.android.tuba40.patrolField.PatrolSteps.MANAGER;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.body;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.click;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.find;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.open;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.patrolScreen;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.settle;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.started;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.toast;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.google.gson.JsonObject;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.SelectProvinceNewActivity;
import com.norvovel.android.tuba40.allActivity.patrolField.FieldFilingActivity;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldActivity;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldWorkMonitorActivity;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldWorkMonitorForegroundService;
import com.norvovel.android.tuba40.utils.Gps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import standin.BackendServer;
import standin.QiniuStandIn;

/**
 * A patrol as a manager records a field: the filing screen opens the work monitor, whose
 * foreground service follows the GPS fixes and keeps the photos; finishing returns the track,
 * and the record is uploaded with its address, track and photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PatrolWorkTest {

    private BackendServer backend;
    /**
     * A new upload server is started for each test, and every photo and cover in the record is
     * uploaded to it.
     */
    private final QiniuStandIn qiniu = new QiniuStandIn();
    private Application app;
    /**
     * Each fix advances this by 1000 ms, so fix times strictly increase from one fix to the next.
     */
    private long fixTime = 1_700_000_000_000L;

    @Before
    public void setUp() throws Exception {
        backend = PatrolSteps.begin();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone's back camera, as CameraX (camera-camera2) reads it
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // CameraX picks a camera by its characteristics, so each key it reads here is set before
        // the camera is added under id "0".
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(back).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        shadowOf(back).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
        Size size = new Size(640, 480);
        // output formats by their HAL numbers: BLOB (JPEG), YUV_420_888, IMPLEMENTATION_DEFINED (preview)
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, size).addOutputSize(ImageFormat.YUV_420_888, size).addOutputSize(0x22, size).build());
        // Registering the characteristics with the shadow CameraManager is what lets the monitor
        // find a back camera when it binds the camera.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        // the monitor's sound hints play as the platform's player plays them here
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        qiniu.start();
        backend.data("base/qiniu/getUploadToken", "\"" + QiniuStandIn.token("tuba40") + "\"");
    }

    @After
    public void tearDown() throws Exception {
        // Gps is a process-wide singleton, so it is stopped here to keep one test's tracking out
        // of the next.
        Gps.getInstance().stop();
        qiniu.shutdown();
        PatrolSteps.end(backend);
    }

    /** One fix from the location stand-in (the platform's GPS provider), a second after the last. */
    private void gpsFix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(3);
        location.setSpeed(1);
        // A second of looper time passes before each fix, matching the one-second step added to
        // fixTime.
        idle(1000);
        fixTime += 1000;
        location.setTime(fixTime);
        // The fix's elapsed-realtime stamp is taken from the same clock the looper advances, so
        // the fix reads as current.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // A short idle delivers the simulated fix to its listeners before the caller goes on.
        idle(10);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The filing screen as the manager's create button on the files page opens it. */
    private FieldFilingActivity filingScreen() {
        PatrolFieldActivity patrol = patrolScreen(backend, MANAGER);
        // Switches the patrol screen to the files page, where the floating button becomes the
        // create-field button.
        click(patrol.findViewById(R.id.ll_files));
        Button create = patrol.findViewById(R.id.bt_float);
        assertEquals("创建\n田块", create.getText().toString());
        click(create);
        return open(FieldFilingActivity.class, started(patrol, FieldFilingActivity.class).intent);
    }

    @Test
    public void aPatrolIsMonitoredAndItsRecordUploadedWithTrackAndPhoto() throws Exception {
        FieldFilingActivity filing = filingScreen();
        click(filing.findViewById(R.id.iv_trajectory));
        Intent monitorIntent = started(filing, PatrolFieldWorkMonitorActivity.class).intent;

        // the monitor binds its foreground service (Robolectric connects a bound service only when told)
        PatrolFieldWorkMonitorForegroundService service = Robolectric.buildService(PatrolFieldWorkMonitorForegroundService.class).create().get();
        // Robolectric connects bindService only to a service registered here, so the service is
        // created first and its binder registered before the monitor opens.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PatrolFieldWorkMonitorForegroundService.class), service.onBind(monitorIntent));
        PatrolFieldWorkMonitorActivity monitor = open(PatrolFieldWorkMonitorActivity.class, monitorIntent);
        // The monitor's setup of the service is asynchronous, so fixes are sent only once the
        // service reports its parameters initialized.
        until(service::isWorkRecordParamInitialized);
        // This fix arrives before work starts, and is not among the three recorded fixes counted
        // below.
        gpsFix(34.7000, 113.9000);
        click(monitor.findViewById(R.id.btn_start));
        // the work starts as the start tip closes; its 4.5 s timer does not run in the host, so it is closed here
        assertTrue(find(monitor.getWindow().getDecorView(), "为了准确测量，请在作业起点处原地等待5秒") != null);
        WaitDialog.dismiss();
        until(() -> service.getWorkStatus() == PatrolFieldWorkMonitorForegroundService.WorkStatus.WORK_STATUS_STARTED);
        gpsFix(34.7000, 113.9000);
        gpsFix(34.7003, 113.9000);
        gpsFix(34.7003, 113.9004);
        // Three fixes sent after work started give three recorded points; the last one, at
        // latitude 34.7003, is later checked in the uploaded track.
        until(() -> service.getWorkLocationRecordList().size() == 3);

        // the host's camera session gives no frames, so the photo is handed over as the capture callback hands it
        File photo = new File(app.getCacheDir(), "patrol.jpg");
        // Writes a real 8×8 JPEG, so the monitor has an actual image file to compress and upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        monitor.picCaptureSuc(photo.getAbsolutePath());
        until(() -> service.getWorkPhotoHistoryList().size() == 1);
        // The photo's remote URL is set only after its upload finishes, so both the list entry and
        // its URL are awaited.
        until(() -> service.getWorkPhotoHistoryList().get(0).mediaOssUrl != null);

        click(monitor.findViewById(R.id.btn_finish));
        // Finishing needs a second tap, on the confirm text of the prompt the first tap opens.
        click(find(monitor.getWindow().getDecorView(), "确认结束"));
        until(monitor::isFinishing);
        assertEquals(2, shadowOf(monitor).getResultCode());
        // The monitor's result code 2 and its result intent, which carries the track, are fed back
        // to the filing screen under the monitor's request.
        shadowOf(filing).receiveResult(monitorIntent, 2, shadowOf(monitor).getResultIntent());

        click(filing.findViewById(R.id.ll_select_address));
        Intent picker = started(filing, SelectProvinceNewActivity.class).intent;
        // The address picker returns five parts, which the record sends joined in order with no
        // separator.
        shadowOf(filing).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("province", "河南省")
                .putExtra("city", "郑州市").putExtra("area", "中牟县").putExtra("town", "官渡镇").putExtra("village", "一村"));
        backend.data("plotRecord/save", "{\"id\":\"R8\"}");
        click(filing.findViewById(R.id.bt_complete));

        // The saved record carries the agent id, status 1, the three-point track and one photo
        // resource of type 0.
        JsonObject record = body(backend, "plotRecord/save");
        assertEquals("A1", record.get("agentId").getAsString());
        assertEquals("河南省郑州市中牟县官渡镇一村", record.get("address").getAsString());
        assertEquals(1, record.get("status").getAsInt());
        JsonArray track = record.getAsJsonArray("gps");
        assertEquals(3, track.size());
        assertEquals("34.7003", track.get(2).getAsJsonObject().get("lat").getAsString());
        JsonArray files = record.getAsJsonArray("resource");
        assertEquals(1, files.size());
        assertEquals(0, files.get(0).getAsJsonObject().get("type").getAsInt());
        // The resource's createTime is the photo's timestamp in yyyy-MM-dd HH:mm:ss format, in the
        // device's default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(service.getWorkPhotoHistoryList().get(0).timestamp)),
                files.get(0).getAsJsonObject().get("createTime").getAsString());
        // the photo, as the monitor compressed it, reached Qiniu (its stand-in) under the key its URL names
        String key = files.get(0).getAsJsonObject().get("url").getAsString().replace("http://media-cdn.example/", "");
        File sent = new File(service.getWorkPhotoHistoryList().get(0).mediaLocalPath);
        assertArrayEquals(Files.readAllBytes(sent.toPath()), qiniu.file(key));
        // and so did the map picture of the track, the record's cover
        assertNotNull(qiniu.file(record.get("coverUrl").getAsString().replace("http://media-cdn.example/", "")));
        until(filing::isFinishing);
        // The filing screen finishes with 21079, the result code this test expects after saving.
        assertEquals(21079, shadowOf(filing).getResultCode());
    }

    @Test
    public void aRecordWithoutAnAddressIsNotUploaded() {
        FieldFilingActivity filing = filingScreen();
        // The form is submitted without an address ever being picked, so validation stops there
        // and nothing is saved.
        click(filing.findViewById(R.id.bt_complete));
        settle();
        assertEquals("请选择田块地址", toast());
        assertNull(backend.last("plotRecord/save"));
        assertTrue(!filing.isFinishing());
    }
}
