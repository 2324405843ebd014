/*
 * Runs the grain drying screens under Robolectric on SDK 35 against the backend from
 * DryingSteps.begin, ended in tearDown. Tests open screens with the DryingSteps helpers, feed
 * scale readings and queue counts over EventBus, return weighing results with receiveResult, and
 * check request fields with value, sentTo and last. The weigh record tests reach their screen
 * through fromWorkTab, which logs in, grants permissions, sets a wifi address and walks from the
 * evidence list through the scene type and factory choice. Two tests hand a track answer straight
 * to a screen and check when its map gets drawn.
 */
package com.norvovel.android.tuba40.drying;

import static com.norvovel.android.tuba40.drying.DryingSteps.click;
import static com.norvovel.android.tuba40.drying.DryingSteps.next;
import static com.norvovel.android.tuba40.drying.DryingSteps.open;
import static com.norvovel.android.tuba40.drying.DryingSteps.sentTo;
import static com.norvovel.android.tuba40.drying.DryingSteps.settle;
import static com.norvovel.android.tuba40.drying.DryingSteps.shown;
import static com.norvovel.android.tuba40.drying.DryingSteps.text;
import static com.norvovel.android.tuba40.drying.DryingSteps.until;
import static com.norvovel.android.tuba40.drying.DryingSteps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainDryingActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainQueueUpActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainShowTrackActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainWeighActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainWeighRecordActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainWeighResultActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.BlueWeight;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.WebSocketWaitBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.PayByAreaActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsChooseTypeActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.BackendServer;

/**
 * Grain drying at the sugar factory: the weighing queue, one side's weighing on the scale
 * (picture, save, time limit), the weigh records that pair gross and tare (reached from the work
 * tab), a weighing's result and its track.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GrainDryingTest {

    /**
     * Recreated for each test by setUp and handed back to DryingSteps.end in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = DryingSteps.begin();
    }

    /**
     * One test replaces the computation scheduler, so RxJavaPlugins is reset after every test
     * before the others run with it.
     */
    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        DryingSteps.end(backend);
    }

    /**
     * Opening the queue for a mac and plate must report wait status 0 with that plate and ask
     * searchWeight with the mac. A wait count of 2 shows 2 and the patient-waiting hint; a count
     * of 0 switches to the your-turn hint, which startsWith matches because more text follows.
     */
    @Test
    public void theQueueShowsHowManyWaitAhead() {
        Intent intent = DryingSteps.intent(GrainQueueUpActivity.class).putExtra("mac", "DRY-01").putExtra("plateNumber", "湘A12345");
        GrainQueueUpActivity queue = open(GrainQueueUpActivity.class, intent);
        // sentTo waits until the request has reached the backend before its fields are read.
        sentTo(backend, "cut/evi/updateWaitStatus");
        assertEquals("0", value(backend, "cut/evi/updateWaitStatus", "status"));
        assertEquals("湘A12345", value(backend, "cut/evi/updateWaitStatus", "plateNumber"));
        assertEquals("DRY-01", value(backend, "cut/evi/searchWeight", "mac"));

        // the wait counts the push service forwards to this screen
        EventBus.getDefault().post(new WebSocketWaitBean(2));
        assertEquals("2", text(queue, R.id.tv_wait_num));
        assertEquals("前面还有2人，请耐心排队等待", text(queue, R.id.tv_hint_wait_count));
        EventBus.getDefault().post(new WebSocketWaitBean(0));
        assertTrue(text(queue, R.id.tv_hint_wait_count).startsWith("前面0人，已轮到您"));
    }

    /**
     * Type 0 is the gross side, titled 称毛重, with the plate from the extra. A reading tagged "43"
     * with 1520.5 shows as 1520.5kg. Capturing asks capturePicture with the mac and writes the
     * answer into one file under Documents/TuBa. Saving then returns RESULT_OK with the type,
     * plate and weight, and finishes.
     */
    @Test
    public void oneSideIsWeighedPhotographedAndSaved() throws Exception {
        backend.data("cut/evi/capturePicture", "\"aGVsbG8=\"");
        Intent intent = DryingSteps.intent(GrainWeighActivity.class).putExtra("mac", "DRY-01").putExtra("type", 0).putExtra("plate", "湘A12345");
        GrainWeighActivity weigh = open(GrainWeighActivity.class, intent);
        assertEquals("称毛重", text(weigh, R.id.tv_title));
        assertEquals("湘A12345", text(weigh, R.id.tv_plate));
        EventBus.getDefault().post(new BlueWeight<>("43", 1520.5));
        assertEquals("1520.5kg", text(weigh, R.id.tv_weight));

        click(weigh, R.id.tv_capture);
        assertEquals("DRY-01", value(backend, "cut/evi/capturePicture", "mac"));
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "TuBa");
        // listFiles gives null until the directory exists, so the null check comes first; the poll
        // ends once one five-byte file is there.
        until(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() == 5);
        assertEquals("hello", new String(Files.readAllBytes(dir.listFiles()[0].toPath()), StandardCharsets.UTF_8));
        settle();

        DryingSteps.pause();
        click(weigh, R.id.tv_save);
        assertEquals(Activity.RESULT_OK, shadowOf(weigh).getResultCode());
        Intent result = shadowOf(weigh).getResultIntent();
        assertEquals(0, result.getIntExtra("type", -1));
        assertEquals("湘A12345", result.getStringExtra("plate"));
        assertEquals(1520.5, result.getDoubleExtra("weight", 0), 0.0);
        assertTrue(weigh.isFinishing());
    }

    /**
     * Type 1 is the tare side, titled 称皮重, and here the plate arrives from the scale as a reading
     * tagged "45". Saving without a picture must toast and keep the screen open. Five virtual
     * minutes later it must toast the timeout and finish with RESULT_CANCELED.
     */
    @Test
    public void aWeighingWithoutPictureIsNotSavedAndRunsOutOfTime() {
        TestScheduler clock = new TestScheduler();
        // Set before the screen opens, so any timer it starts on the computation scheduler runs on
        // this virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Intent intent = DryingSteps.intent(GrainWeighActivity.class).putExtra("mac", "DRY-01").putExtra("type", 1);
        GrainWeighActivity weigh = open(GrainWeighActivity.class, intent);
        assertEquals("称皮重", text(weigh, R.id.tv_title));
        // the plate comes from the scale
        EventBus.getDefault().post(new BlueWeight<>("45", "湘B7777"));
        assertEquals("湘B7777", text(weigh, R.id.tv_plate));
        EventBus.getDefault().post(new BlueWeight<>("42", 3.2));

        click(weigh, R.id.tv_save);
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
        assertFalse(weigh.isFinishing());

        // Only advanceTimeBy moves the virtual clock; settle then runs what the expiry posted to
        // the main thread.
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        settle();
        assertEquals("称重超时，请重新称重", ShadowToast.getTextOfLatestToast());
        assertTrue(weigh.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(weigh).getResultCode());
    }

    /**
     * The work tab's monitoring records (监控记录), a new grain drying evidence as a servicer starts
     * one, and the sugar factory near the user, chosen over the factory's wifi.
     */
    private GrainWeighRecordActivity fromWorkTab() throws Exception {
        // Each quoted "NO" in ME becomes "YES" before the login is stored.
        Application app = RuntimeEnvironment.getApplication();
        UserLoginBiz.getInstance(app).loginSuccess(new Gson().fromJson(DryingSteps.ME.replace("\"NO\"", "\"YES\""), LoginBean.class));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // This address is what uploadIp later has to send.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        backend.data("cut/evi/searchDrying", "[{\"name\":\"南华糖厂\",\"mac\":\"DRY-01\"}]");

        EvidenceActivity evidence = open(EvidenceActivity.class, DryingSteps.fromWorkTab(R.id.ll_jkjl));
        click(evidence, R.id.frg_new_plot);
        SceneForensicsChooseTypeActivity types = next(evidence, SceneForensicsChooseTypeActivity.class);
        click(types, R.id.img_scene_grain);
        GrainDryingActivity factories = next(types, GrainDryingActivity.class);
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setAddr(new Address.Builder().province("广西壮族自治区").city("崇左市").district("江州区").build());
        // The factory list is awaited only after this location is handed over.
        LocationClient.deliverLocation(here);
        ListView list = factories.findViewById(R.id.act_select_factory_lv);
        until(() -> list.getCount() == 1);
        // A freshly built row view at position 0 is enough for performItemClick to select the
        // single factory before the button confirms it.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(factories, R.id.tv_grain_factory_button);
        return next(factories, GrainWeighRecordActivity.class);
    }

    /**
     * The order list answers one row whose jsonMsg is itself escaped JSON. The records screen must
     * ask with jsonKey DRY-01 and workType 6, bind the drying mac, upload the wifi ip and show the
     * factory and the row's net. Then each side is weighed: the typed plate goes to the scale
     * screen with type 0 or 1, and receiveResult plays back that screen's answer.
     */
    @Test
    public void grossAndTareOfOnePlateMakeOneUploadedRecord() throws Exception {
        backend.data("mem/queryMac", "{\"mac\":\"AA:BB:CC:DD:EE:FF\",\"angle\":\"1\",\"brachium\":\"1\",\"setInfo\":\"1\"}");
        backend.data("cut/evi/getOrderList", "{\"total\":1,\"rows\":[{\"jsonMsg\":\"{\\\"plateNumber\\\":\\\"湘A12345\\\",\\\"gross\\\":\\\"15.8\\\","
                + "\\\"tare\\\":\\\"3.2\\\",\\\"net\\\":\\\"12.6\\\",\\\"sTime\\\":\\\"2024-05-01 08:00:00\\\"}\"}]}");
        GrainWeighRecordActivity records = fromWorkTab();
        ListView list = records.findViewById(R.id.act_weigh_record_lv);
        until(() -> list.getCount() == 1);
        String query = backend.last("cut/evi/getOrderList").body;
        assertTrue(query, query.contains("\"jsonKey\":\"DRY-01\"") && query.contains("\"workType\":6"));
        assertEquals("DRY-01", value(backend, "cut/evi/bindDrying", "mac"));
        assertEquals("192.168.1.20", value(backend, "cut/evi/uploadIp", "ip"));
        assertEquals("南华糖厂", text(records, R.id.tv_factory));
        shown(records, "12.6");

        // the scale reads no plate, so the driver types it
        click(records, R.id.frg_gross_weight_tv);
        until(() -> plateDialog() != null);
        Dialog plate = plateDialog();
        ((EditText) plate.findViewById(R.id.dialog_input_number_ed)).setText("湘C1");
        click(plate.findViewById(R.id.dialog_prompt_confirm));
        // started returns the intent the records screen tried to start; its extras are what the
        // scale screen would get.
        Intent weighGross = DryingSteps.started(records, GrainWeighActivity.class);
        assertEquals("湘C1", weighGross.getStringExtra("plate"));
        assertEquals(0, weighGross.getIntExtra("type", -1));

        // The result the scale screen would return; it adds a row for the new plate, so the list
        // grows from 1 to 2.
        shadowOf(records).receiveResult(weighGross, Activity.RESULT_OK, new Intent().putExtra("type", 0)
                .putExtra("plate", "湘C1").putExtra("weight", 15.8).putExtra("url", "http://cdn/g.jpg").putExtra("phoneId", "g1"));
        until(() -> list.getCount() == 2);
        shown(records, "湘C1");

        // the tare: the same dialog now weighs the other side
        click(records, R.id.frg_tare_weight_tv);
        until(() -> plateDialog() != null);
        ((EditText) plateDialog().findViewById(R.id.dialog_input_number_ed)).setText("湘C1");
        click(plateDialog().findViewById(R.id.dialog_prompt_confirm));
        Intent weighTare = DryingSteps.started(records, GrainWeighActivity.class);
        assertEquals(1, weighTare.getIntExtra("type", -1));
        shadowOf(records).receiveResult(weighTare, Activity.RESULT_OK, new Intent().putExtra("type", 1)
                .putExtra("plate", "湘C1").putExtra("weight", 3.2).putExtra("url", "http://cdn/t.jpg").putExtra("phoneId", "t1"));
        // The pair makes one create upload: workType is the string "6" here, unlike the number in
        // the query, areaId is the mac, net is 12.6 (15.8 gross less 3.2 tare), and the gross
        // side's phoneId g1 appears as photoId.
        String upload = sentTo(backend, "cut/evi/create").body;
        assertTrue(upload, upload.contains("\"workType\":\"6\"") && upload.contains("\"areaId\":\"DRY-01\"")
                && upload.contains("\\\"net\\\":\\\"12.6\\\"") && upload.contains("\\\"plateNumber\\\":\\\"湘C1\\\"")
                && upload.contains("\"photoId\":\"g1\""));
    }

    /**
     * After one plate's pair is uploaded, the next plate's upload must carry its own picture g2
     * and not g1.
     */
    @Test
    public void aSecondPlatesRecordUploadsOnlyItsOwnPictures() throws Exception {
        backend.data("mem/queryMac", "{\"mac\":\"AA:BB:CC:DD:EE:FF\",\"angle\":\"1\",\"brachium\":\"1\",\"setInfo\":\"1\"}");
        GrainWeighRecordActivity records = fromWorkTab();
        weighed(records, R.id.frg_gross_weight_tv, 0, "湘C1", 15.8, "g1");
        weighed(records, R.id.frg_tare_weight_tv, 1, "湘C1", 3.2, "t1");
        // Waiting for the first create before weighing again keeps the two uploads in order, so
        // last returns the second.
        sentTo(backend, "cut/evi/create");
        weighed(records, R.id.frg_gross_weight_tv, 0, "湘C2", 16.0, "g2");
        weighed(records, R.id.frg_tare_weight_tv, 1, "湘C2", 3.0, "t2");
        // Counts every create sent so far; two means each plate produced exactly one.
        until(() -> backend.sent().stream().filter(s -> s.path.equals("cut/evi/create")).count() == 2);
        String second = backend.last("cut/evi/create").body;
        assertTrue(second, second.contains("\"photoId\":\"g2\"") && !second.contains("\"photoId\":\"g1\""));
    }

    /** One side of a plate weighed: the plate typed in the dialog, the scale screen's result. */
    private static void weighed(GrainWeighRecordActivity records, int side, int type, String plate, double weight, String photoId) {
        // The plate dialog opens only after the side's control is clicked, hence the wait before
        // typing.
        click(records, side);
        until(() -> plateDialog() != null);
        ((EditText) plateDialog().findViewById(R.id.dialog_input_number_ed)).setText(plate);
        click(plateDialog().findViewById(R.id.dialog_prompt_confirm));
        Intent weigh = DryingSteps.started(records, GrainWeighActivity.class);
        // The url is built from photoId, and the phoneId extra is what uploads report as photoId.
        shadowOf(records).receiveResult(weigh, Activity.RESULT_OK, new Intent().putExtra("type", type)
                .putExtra("plate", plate).putExtra("weight", weight).putExtra("url", "http://cdn/" + photoId + ".jpg").putExtra("phoneId", photoId));
    }

    /** The shown dialog for typing the plate number, or null. */
    private static Dialog plateDialog() {
        // getShownDialogs also keeps dialogs already dismissed, so only one still showing and
        // holding the plate input counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_input_number_ed) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * The detail answer carries workResult as escaped JSON and gps points as "lat|lng" strings.
     * The screen must show weight, net and tare with kg, ask detail for id 88, and show the pay
     * button when noUpload is 1. The track image opens a map that gets drawn, and the pay button
     * starts PayByAreaActivity with FORENSICS_ID 88.
     */
    @Test
    public void aWeighingsResultShowsItsWeightsTrackAndPayment() {
        String detail = "{\"id\":\"88\",\"noUpload\":1,\"workArea\":12.6,"
                + "\"workResult\":\"{\\\"gross\\\":\\\"15.8\\\",\\\"tare\\\":\\\"3.2\\\",\\\"balance\\\":\\\"12.6\\\"}\","
                + "\"gps\":[\"28.10001|112.90001\",\"28.10011|112.90021\",\"28.10021|112.90001\"]}";
        backend.data("cut/evi/detail", detail);
        GrainWeighResultActivity result = open(GrainWeighResultActivity.class,
                DryingSteps.launchedBy(host -> GrainWeighResultActivity.start(host, "88")));
        until(() -> text(result, R.id.tv_weight).equals("本次称重：15.8kg"));
        assertEquals("88", value(backend, "cut/evi/detail", "id"));
        assertEquals("净重：12.6kg", text(result, R.id.tv_net_weight));
        assertEquals("皮重：3.2kg", text(result, R.id.tv_tare_weight));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_pay_upload).getVisibility());

        click(result, R.id.act_grain_item_track_img);
        GrainShowTrackActivity track = next(result, GrainShowTrackActivity.class);
        MapView map = track.findViewById(R.id.act_actual_block_diagram_mv);
        until(() -> !map.getMap().getOverlays().isEmpty());

        click(result, R.id.tv_pay_upload);
        Intent pay = DryingSteps.started(result, PayByAreaActivity.class);
        assertEquals("88", pay.getStringExtra(PayByAreaActivity.FORENSICS_ID));
    }

    /**
     * Three points as "lat|lng" strings with the id 88, the same shape the result detail carries.
     */
    private static final String TRACK = "{\"id\":\"88\",\"gps\":[\"28.10001|112.90001\",\"28.10011|112.90021\",\"28.10021|112.90001\"]}";

    /**
     * The track's answer, handed to the screen as its presenter does: the map shows nothing until
     * the main thread draws it, and nothing once the screen is closed.
     */
    private static void drawnOnlyOnTheMainThreadWhileOpen(ActivityController<? extends Activity> screen, Runnable answer)
            throws InterruptedException {
        MapView map = screen.get().findViewById(R.id.act_actual_block_diagram_mv);
        // The answer runs on the test thread. After half a second no overlay may exist, because
        // drawing must wait for the main looper, which is not idled here.
        answer.run();
        Thread.sleep(500);
        assertTrue(map.getMap().getOverlays().isEmpty());
        screen.pause().stop().destroy();
        // Idling after destroy runs whatever the answer queued; the map must still be empty, so a
        // closed screen draws nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.getMap().getOverlays().isEmpty());
    }

    /**
     * Calls queryListSucc directly with the parsed TRACK, the way the presenter would hand over
     * the track answer.
     */
    @Test
    public void theTrackScreenDrawsItsTrackOnTheMainThreadWhileOpen() throws Exception {
        ActivityController<GrainShowTrackActivity> track = DryingSteps.controller(GrainShowTrackActivity.class,
                DryingSteps.launchedBy(host -> GrainShowTrackActivity.start(host, false, null, "88")));
        drawnOnlyOnTheMainThreadWhileOpen(track,
                () -> track.get().queryListSucc(new Gson().fromJson(TRACK, ActualBlockDiagramAutoBean.class)));
    }

    /**
     * Same check on the result screen, which draws the same track answer through its own
     * queryListSucc.
     */
    @Test
    public void theResultScreenDrawsItsTrackOnTheMainThreadWhileOpen() throws Exception {
        ActivityController<GrainWeighResultActivity> result = DryingSteps.controller(GrainWeighResultActivity.class,
                DryingSteps.launchedBy(host -> GrainWeighResultActivity.start(host, "88")));
        drawnOnlyOnTheMainThreadWhileOpen(result,
                () -> result.get().queryListSucc(new Gson().fromJson(TRACK, ActualBlockDiagramAutoBean.class)));
    }
}
