/*
 * Drives a work session under Robolectric, from the main screen's work tab through the crop and
 * work-type choice into the evidence form, whose confirmation makes the app post a plot to the
 * backend and then start the monitoring screen. form() opens the form, fillIn() answers its
 * pickers, and monitor() stores track parameters, binds a service built here and starts the work.
 * Tests then send GPS positions, finish, and read the request the app sent. The service field
 * holds whichever service the current test built, and the Qiniu server is started before and
 * stopped after each test. The other tests cover the limit reply, a pictures folder that refuses
 * files, sloped ground, the self-test gate, a form without a machine and the upgrade offer.
 */
package com.norvovel.android.tuba40.workmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.ChooseWorkTypeActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsChooseTypeActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsWriteInfoActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.WorkMonitorActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.WorkingMonitorActivity;

import com.amap.api.maps.model.Polyline;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsMessageActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDetailsUpdateActivity;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceActivity;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.h_ble.BleCaptureImage;
import com.norvovel.android.tuba40.service.WorkMonitorForegroundService;
import com.norvovel.android.tuba40.widget.TubaMap;
import com.torvelio.base.utils.SpUtil3;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A work session as an operator starts it from the program's work tab: the crop, the work type,
 * the evidence form (machine, area, operator), the plot the server creates for it, then
 * monitoring; the limit of simultaneous works, the GPS self-test and the paid work types hold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WorkSessionTest extends WorkTestBase {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own Qiniu
     * server object.
     */
    private final standin.QiniuStandIn qiniu = new standin.QiniuStandIn();

    /** Qiniu's stand-in, there before any test of this JVM first reaches the SDK. */
    @org.junit.Before
    public void startQiniu() throws Exception {
        // JUnit 4 runs the base class's @Before first, so the backend is up and the operator is
        // logged in by the time this starts.
        qiniu.start();
    }

    @org.junit.After
    public void stopQiniu() throws Exception {
        // Subclass @After methods run before the base class's, so the Qiniu server stops before
        // the backend does.
        qiniu.shutdown();
    }

    /** The phone passed the GPS self-test and the app may run in the background. */
    private void phoneReady() {
        // commit() writes synchronously, so the flag is stored before any screen opened afterwards
        // reads it.
        app.getSharedPreferences("SHARE_APP_TAG", 0).edit().putBoolean("CANGOOK", true).commit();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    /** The evidence form as the work tab and the work-type screen open it for rice transplanting. */
    private SceneForensicsWriteInfoActivity form() throws Exception {
        // startAt agrees to the terms on the launcher, waits for MainActivity and taps the tab
        // titled "作业".
        MainActivity main = startAt("作业");
        tap(tabView(main).findViewById(R.id.ll_plant_rice));
        // opened polls for up to 10 s until the main screen has started this class, then builds
        // it.
        ChooseWorkTypeActivity types = opened(main, ChooseWorkTypeActivity.class);
        tap(types.findViewById(R.id.ll_rice_jcy));
        Intent formIntent = nextStarted(types);
        assertEquals(SceneForensicsWriteInfoActivity.class.getName(), formIntent.getComponent().getClassName());
        // The -1 defaults make a missing extra fail these checks, where a default of 0 would have
        // passed for plants.
        assertEquals(0, formIntent.getIntExtra("plants", -1));
        assertEquals(4, formIntent.getIntExtra("workType", -1));
        // setup() runs create, start and resume, so the form's views and listeners exist when
        // fillIn taps them.
        return Robolectric.buildActivity(SceneForensicsWriteInfoActivity.class, formIntent).setup().get();
    }

    /** The picker that the form opened last returns this result. */
    private static void picked(Activity form, Intent result) {
        // This takes the intent most recently started for a result, so it must follow the tap that
        // opened the picker and come before the next one.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // receiveResult matches the request code of that intent, so the form's onActivityResult
        // sees the reply as coming from the picker it opened.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, result);
    }

    /** Machine, area and operator chosen and typed in as the pickers return them. */
    private void fillIn(SceneForensicsWriteInfoActivity form) throws Exception {
        tap(form.findViewById(R.id.tv_machinery));
        // machid 88 comes back in the plot request as machId "88".
        picked(form, new Intent().putExtra("machTitle", "插秧机").putExtra("plate", "粤A12345")
                .putExtra("key_machine_name", "CHAYANG").putExtra("key_machine_type", "插秧机").putExtra("machid", 88));
        tap(form.findViewById(R.id.tv_address));
        // selectedIds "4401" comes back in the plot request as areaId.
        picked(form, new Intent().putExtra("selectedIds", "4401").putExtra("province", "广东省")
                .putExtra("city", "广州市").putExtra("area", "天河区").putExtra("town", "石牌街道"));
        form.findViewById(R.id.rb_worker_privacy).performClick();
        form.findViewById(R.id.rb_work_target_self).performClick();
        ((EditText) form.findViewById(R.id.et_worker_privacy_name)).setText("老王");
        ((EditText) form.findViewById(R.id.et_worker_privacy_phone)).setText("13800000000");
    }

    /**
     * Set by monitor() or directly by a test; assertions read it after the screen has bound to
     * this same instance.
     */
    private WorkMonitorForegroundService service;

    /** The monitoring screen with the work service it binds, started after the first fix. */
    private WorkMonitorActivity monitor(Intent monitorIntent) throws Exception {
        // await blocks until the database Single delivers, so the track parameters are stored
        // before the service or the screen is built.
        await(new WorkHistoryModel().saveAutoTrackParam(new Gson().fromJson(
                "{\"p_interval\":600,\"v_interval\":600,\"v_time\":10,\"width_4\":2}", AutoTrackParamsBean.class)));
        // Building the service here, not through the platform, leaves the test holding the
        // instance whose status and track it checks.
        service = Robolectric.buildService(WorkMonitorForegroundService.class).create().get();
        // Each bindService call for this component then receives this binder, so the screen talks
        // to the service the test reads.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WorkMonitorForegroundService.class), service.onBind(monitorIntent));
        WorkMonitorActivity monitor = Robolectric.buildActivity(WorkMonitorActivity.class, monitorIntent).setup().get();
        // The record appears only once the screen has passed its work to the bound service;
        // starting earlier would race that hand-over.
        waitFor(() -> service.getWorkHistoryRecord() != null);
        // A position is given before start is tapped, so the start step already has a location to
        // work from.
        gpsFix(23.1000, 113.3000);
        tap(monitor.findViewById(R.id.btn_start));
        View screen = monitor.getWindow().getDecorView();
        // The wait tip shows in a WaitDialog, and find returns it only while its view is visible.
        waitFor(() -> find(screen, "为了准确测量，请在作业起点处原地等待5秒") != null);
        // the tip closes by itself after 4.5 s
        WaitDialog.dismiss();
        // The status changes asynchronously after the tip, so it is polled instead of read once.
        waitFor(() -> service.getWorkStatus() == WorkMonitorForegroundService.WorkStatus.WORK_STATUS_STARTED);
        assertEquals("作业中", text(monitor, R.id.tv_title));
        return monitor;
    }

    /** Taps the button of the screen's dialog that shows this text, once it shows. */
    private static void confirm(Activity screen, String button) throws Exception {
        // waitFor returns no view, so the button is searched again once the wait has succeeded.
        waitFor(() -> find(screen.getWindow().getDecorView(), button) != null);
        find(screen.getWindow().getDecorView(), button).performClick();
    }

    /**
     * Counts the Polyline overlays on the map, so the track drawn can be compared before and after
     * more positions.
     */
    private static int polylines(TubaMap map) {
        int n = 0;
        for (Object overlay : map.getMap().getOverlays()) {
            if (overlay instanceof Polyline) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aSessionGoesFromTheWorkTabToMonitoringAndTheRecordIsUploaded() throws Exception {
        // Without these two settings a work type opens the self-test dialog instead of the form.
        phoneReady();
        // The reply body is a JSON string holding a token the local Qiniu server accepts.
        backend.data("base/qiniu/getUploadToken", "\"" + standin.QiniuStandIn.token("tuba40") + "\"");
        // This reply's ids come back later: workId w1 and id p1 appear in the finished record as
        // workId and areaId.
        backend.data("cut/evi/createMeasureLand", "{\"id\":\"p1\",\"oid\":\"o1\",\"workId\":\"w1\",\"workType\":4,\"area\":\"天河区\",\"city\":\"广州市\"}");
        SceneForensicsWriteInfoActivity form = form();
        fillIn(form);
        // the pickers stay in the list of started screens; only the monitoring screen may be next
        shadowOf(app).clearNextStartedActivities();
        tap(form.findViewById(R.id.tv_confirm));
        // the summary to check, then the work hint of the payable build
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        // getAsString accepts the values whether the app sends JSON numbers or strings: workType 4
        // and plants 0 from the intent, 88 and 4401 from the pickers.
        JsonObject plot = JsonParser.parseString(waitForRequest("cut/evi/createMeasureLand").body).getAsJsonObject();
        assertEquals("4", plot.get("workType").getAsString());
        assertEquals("0", plot.get("plotPlants").getAsString());
        assertEquals("88", plot.get("machId").getAsString());
        assertEquals("4401", plot.get("areaId").getAsString());
        // The monitoring screen starts only after the plot reply has arrived on an io thread, so
        // the test polls for it.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent monitorIntent = nextStarted(form);
        assertEquals(WorkMonitorActivity.class.getName(), monitorIntent.getComponent().getClassName());

        WorkMonitorActivity monitor = monitor(monitorIntent);
        TubaMap map = monitor.findViewById(R.id.map_view);
        // These five positions trace a square and close it: 0.0003° of latitude is about 33 m, and
        // at 23.1° N 0.0003° of longitude is about 31 m, roughly 1,000 m² in all.
        gpsFix(23.1000, 113.3000);
        gpsFix(23.1003, 113.3000);
        // Taken midway, so the later comparison shows the line kept growing with the three
        // positions that follow.
        int trackSoFar = polylines(map);
        gpsFix(23.1003, 113.3003);
        gpsFix(23.1000, 113.3003);
        gpsFix(23.1000, 113.3000);
        // Five points are expected, one per position after the start, although monitor() also sent
        // one before it.
        assertEquals(5, service.getWorkLocationRecordList().size());
        assertTrue(polylines(map) > trackSoFar);

        // Earlier starts are cleared so that nextStarted returns the screen opened after the
        // upload.
        shadowOf(app).clearNextStartedActivities();
        // the server's id of the uploaded work record
        backend.data("cut/evi/create", "\"r9\"");
        tap(monitor.findViewById(R.id.btn_finish));
        confirm(monitor, "确认结束");
        JsonObject record = JsonParser.parseString(waitForRequest("cut/evi/create").body).getAsJsonObject();
        assertEquals("w1", record.get("workId").getAsString());
        assertEquals("p1", record.get("areaId").getAsString());
        assertEquals(5, record.getAsJsonArray("gps").size());
        // The square traced above gives an area well above this bound.
        assertTrue(record.get("workArea").getAsDouble() > 0.3);
        // the map's picture went to Qiniu (its stand-in), under the key the record names
        assertNotNull(qiniu.file(record.get("gpsurl").getAsString().replace("http://media.example/", "")));
        // The next screen opens only after the upload reply, so the test polls for it.
        waitFor(() -> shadowOf(monitor).peekNextStartedActivity() != null);
        Intent evidence = nextStarted(monitor);
        assertEquals(SceneForensicsMessageActivity.class.getName(), evidence.getComponent().getClassName());
        // "r9", the backend's reply to the upload, is handed on as the record's id.
        assertEquals("r9", evidence.getStringExtra("bid_id"));
        assertEquals(WorkMonitorForegroundService.WorkStatus.WORK_STATUS_FINISH, service.getWorkStatus());
    }

    @Test
    public void overTheLimitOfSimultaneousWorksTheRecordWaitsAndMoreCanBeOpened() throws Exception {
        Activity form = caller();
        // as the evidence form starts monitoring for plot p1
        WorkMonitorActivity.launchOnlineWork(form, new MachineCategory("CHAYANG", "插秧机"), 0, 4, "o1", "p1", 88L,
                "广东省-广州市-天河区-石牌街道", false, null, "w1");
        // launchOnlineWork started the monitoring screen from the plain activity, and nextStarted
        // hands that intent to monitor().
        WorkMonitorActivity monitor = monitor(nextStarted(form));
        gpsFix(23.1000, 113.3000);
        gpsFix(23.1003, 113.3000);
        gpsFix(23.1003, 113.3003);
        // The upload is answered with code 1001 and a message instead of data.
        backend.code("cut/evi/create", "1001", "同时作业数超出最大限制，请增加开通同时作业取证数");
        tap(monitor.findViewById(R.id.btn_finish));
        confirm(monitor, "确认结束");
        // The dialog offering "去开通" can only follow this reply, so the request is awaited first.
        waitForRequest("cut/evi/create");
        confirm(monitor, "去开通");
        assertEquals(MachineDetailsUpdateActivity.class.getName(), nextStarted(monitor).getComponent().getClassName());
        // the record stays on the phone, marked as refused over the limit, for the evidence list
        WorkHistory kept = await(new WorkHistoryModel().queryLocalWorkHistoryExceedMaxValue("m1")).get(0);
        // The record refused over the limit is queried by the logged-in operator id m1, and its
        // bId is the plot id p1 from the launch.
        assertEquals("p1", kept.bId);
    }

    @Test
    public void withoutAPictureOfTheMapTheRecordIsStillUploaded() throws Exception {
        Activity form = caller();
        WorkMonitorActivity.launchOnlineWork(form, new MachineCategory("CHAYANG", "插秧机"), 0, 4, "o1", "p1", 88L,
                "广东省-广州市-天河区-石牌街道", false, null, "w1");
        WorkMonitorActivity monitor = monitor(nextStarted(form));
        gpsFix(23.1000, 113.3000);
        gpsFix(23.1003, 113.3000);
        gpsFix(23.1003, 113.3003);
        backend.data("cut/evi/create", "\"r9\"");
        // a phone whose pictures folder takes no new files, so the map's picture cannot be saved
        java.nio.file.Path storage = java.nio.file.Files.createTempDirectory("storage");
        // Files cannot be created under /proc, so saving the map's picture into Pictures fails.
        java.nio.file.Files.createSymbolicLink(storage.resolve("Pictures"), java.nio.file.Paths.get("/proc"));
        // Public external directories now resolve under the temporary folder, Pictures included.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        tap(monitor.findViewById(R.id.btn_finish));
        confirm(monitor, "确认结束");
        JsonObject record = JsonParser.parseString(waitForRequest("cut/evi/create").body).getAsJsonObject();
        assertEquals("w1", record.get("workId").getAsString());
        // Three positions were sent, so the record holds three GPS points although the picture was
        // never saved.
        assertEquals(3, record.getAsJsonArray("gps").size());
    }

    @Test
    public void onSlopedGroundTheRecordCarriesTheSlope() throws Exception {
        Activity form = caller();
        WorkMonitorActivity.launchOnlineWork(form, new MachineCategory("CHAYANG", "插秧机"), 0, 4, "o1", "p1", 88L,
                "广东省-广州市-天河区-石牌街道", false, null, "w1");
        WorkMonitorActivity monitor = monitor(nextStarted(form));
        // Altitude rises by 10 m with each position, giving the track a slope.
        gpsFix(23.1000, 113.3000, 10);
        gpsFix(23.1003, 113.3000, 20);
        gpsFix(23.1003, 113.3003, 30);
        backend.data("cut/evi/create", "\"r9\"");
        tap(monitor.findViewById(R.id.btn_finish));
        confirm(monitor, "确认结束");
        JsonObject record = JsonParser.parseString(waitForRequest("cut/evi/create").body).getAsJsonObject();
        // workResult is a string holding JSON, so the key is searched for as text.
        assertTrue(record.get("workResult").getAsString().contains("\"gradient\""));
    }

    @Test
    public void aDevicePictureBeforeAnyFixLeavesTheServiceRunning() {
        // The service is only created: no screen binds to it and no position is sent.
        service = Robolectric.buildService(WorkMonitorForegroundService.class).create().get();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(BleCaptureImage.ACTION_IMAGE_CAPTURED)
                .putExtra(BleCaptureImage.Companion.getKEY_IMAGE_PATH(), "/sdcard/DCIM/ble.jpg"));
        // LocalBroadcastManager hands a broadcast to receivers through the main looper, so the
        // looper must run before the list is checked.
        idle(10);
        // No photo is recorded, and the test passes only if receiving the broadcast threw nothing.
        assertTrue(service.getWorkPhotoHistoryList().isEmpty());
    }

    @Test
    public void theScreenTheLocationNoticeOpensLetsGoOfTheServiceWhenClosed() {
        Robolectric.buildActivity(WorkingMonitorActivity.class).setup().pause().stop().destroy();
        // After destroy no service connection stays bound to the app.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void theFormWantsAMachineFirst() throws Exception {
        phoneReady();
        SceneForensicsWriteInfoActivity form = form();
        // Confirming without fillIn leaves the machine unset.
        tap(form.findViewById(R.id.tv_confirm));
        assertTrue(ShadowToast.showedToast("请选择农机设备"));
        // The form stops at the toast, so no plot request reaches the backend.
        assertEquals(null, backend.last("cut/evi/createMeasureLand"));
    }

    @Test
    public void withoutThePassedSelfTestAWorkTypeLeadsToTheTest() throws Exception {
        // Only background running is allowed here; neither self-test value is stored.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ChooseWorkTypeActivity types = Robolectric.buildActivity(ChooseWorkTypeActivity.class,
                new Intent(app, ChooseWorkTypeActivity.class).putExtra("plantType", 0)).setup().get();
        tap(types.findViewById(R.id.ll_rice_jcy));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "进行自测"));
        // The self-test dialog shows in place of the form, and nothing is started.
        assertEquals(null, nextStarted(types));
    }

    @Test
    public void withAPassedSelfTestAWorkTypeOpensTheFormForThatCropAndType() throws Exception {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // Here the self-test counts as passed through this stored value instead of phoneReady's
        // preference.
        SpUtil3.init(app).commit("measure_gps_value", 2);
        ChooseWorkTypeActivity types = Robolectric.buildActivity(ChooseWorkTypeActivity.class,
                new Intent(app, ChooseWorkTypeActivity.class).putExtra("plantType", 1)).setup().get();
        // sugarcane, rotary tillage
        tap(types.findViewById(R.id.ll_sugar_xg));
        Intent formIntent = nextStarted(types);
        assertEquals(SceneForensicsWriteInfoActivity.class.getName(), formIntent.getComponent().getClassName());
        // plants follows the plantType 1 given to the screen, and the sugarcane tile sets workType
        // 3.
        assertEquals(1, formIntent.getIntExtra("plants", -1));
        assertEquals(3, formIntent.getIntExtra("workType", -1));
    }

    @Test
    public void afterARenewalAnOrdinaryMachineIsStillOfferedTheUpgrade() throws Exception {
        EvidenceActivity evidence = evidenceRecords();
        tap(evidence.findViewById(R.id.frg_new_plot));
        SceneForensicsChooseTypeActivity types = opened(evidence, SceneForensicsChooseTypeActivity.class);
        // The reply is set before the event is posted, so the request the event causes receives
        // it.
        backend.data("cut/machiner/simpleDetail", "{\"level\":\"ORDINARY\"}");
        // as the order payment screen tells once an upgrade or renewal is paid
        EventBus.getDefault().post(new CommonEvent("UPGRADE_RENEWAL_SUC"));
        // The request body is form-encoded with the logged-in operator's id.
        assertEquals("mid=m1", waitForRequest("cut/machiner/simpleDetail").body);
        // The dialog appears only after the reply arrives, so the test polls for both the dialog
        // and its text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView(), "您未开通作业取证功能，请先去开通") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        // Confirming the dialog opens the machine upgrade screen from the type screen.
        assertEquals(MachineDetailsUpdateActivity.class.getName(), nextStarted(types).getComponent().getClassName());
    }
}
