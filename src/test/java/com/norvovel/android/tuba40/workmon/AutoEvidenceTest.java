/*
 * Drives the automatic evidence flow end to end against the stubbed backend and map. Each test
 * registers server answers with backend.data, opens a screen from the evidence records or
 * directly, then checks map overlays, list rows, dialogs and the requests sent. The first three
 * tests read back a stored record and its track. The last three feed GPS fixes into the automatic
 * block diagram screen and check the area shown and the create request that the save button sends.
 */
package com.norvovel.android.tuba40.workmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.LookForensicVideoActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.taskManage.ActualBlockDiagramAutoActivity2;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoShowTrackActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoShowerPicActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsMessageActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto evidence: a finished record, opened from the work tab's evidence records, shows its track
 * with its picture and video marks and lists its pictures; the automatic block diagram screen
 * draws the plot from the GPS fixes and sends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AutoEvidenceTest extends WorkTestBase {

    /**
     * Track fixes are "lat|lng" strings at the four corners of a small rectangle; two photos and
     * one video carry their own positions, so the track screen should mark 4 + 2 + 1 = 7 points.
     */
    private static final String RECORD = "{\"id\":\"w1\",\"workType\":\"4\",\"calcType\":\"0\","
            + "\"gps\":[\"23.10000|113.30000\",\"23.10020|113.30000\",\"23.10020|113.30030\",\"23.10000|113.30030\"],"
            + "\"photos\":[{\"fileurl\":\"http://files.example/p1.jpg\",\"lat\":23.1001,\"lng\":113.3001,\"timestamp\":1700000000000},"
            + "{\"fileurl\":\"http://files.example/p2.jpg\",\"lat\":23.1002,\"lng\":113.3002,\"timestamp\":1700000060000}],"
            + "\"videos\":[{\"fileurl\":\"http://files.example/v1.mp4\",\"lat\":23.1001,\"lng\":113.3002,\"timestamp\":1700000030000}]}";

    /**
     * Matches by isInstance, so subclasses of the given overlay type count too; an empty overlay
     * list gives 0.
     */
    private static int count(List<Overlay> overlays, Class<?> type) {
        int n = 0;
        for (Overlay overlay : overlays) {
            if (type.isInstance(overlay)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aRecordShowsItsTrackWithPicturesAndVideos() throws Exception {
        // The list row's own id is p1 but its workId is w1, and the detail request below must use
        // the workId.
        backend.data("cut/evi/listMeasureLand", "{\"total\":1,\"rows\":[{\"id\":\"p1\",\"workId\":\"w1\",\"workType\":4,"
                + "\"plotPlants\":0,\"acre\":12.5,\"town\":\"石牌街道\",\"noUpload\":0,\"workStart\":1700000000000}]}");
        backend.data("cut/evi/detail", RECORD);
        EvidenceActivity evidence = evidenceRecords();
        row(tab(evidence, "已完成"), "12.5亩").performClick();
        SceneForensicsMessageActivity record = opened(evidence, SceneForensicsMessageActivity.class);
        assertTrue(waitForRequest("cut/evi/detail").body.contains("id=w1"));

        tap(record.findViewById(R.id.act_scene_forensics_item_ing_img));
        AutoShowTrackActivity trackScreen = opened(record, AutoShowTrackActivity.class);
        // At least seven markers, not exactly seven, so other markers the screen may add do not
        // fail the wait; the map only fills after the detail answer arrives, hence waiting instead
        // of asserting.
        MapView map = trackScreen.findViewById(R.id.act_actual_block_diagram_mv);
        // four track points, two pictures and a video are marked, and the track is drawn
        waitFor(() -> count(map.getMap().getOverlays(), Marker.class) >= 7 && count(map.getMap().getOverlays(), Polyline.class) > 0);

        tap(record.findViewById(R.id.act_scene_forensics_item_track_img));
        AutoShowerPicActivity picScreen = opened(record, AutoShowerPicActivity.class);
        assertEquals("作业图片", text(picScreen, R.id.tv_title));
        // The adapter holds one row per pair of pictures, so the two pictures in RECORD make one
        // row.
        ListView list = picScreen.findViewById(R.id.act_scene_forensics_lv);
        // two pictures: one row, left and right
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void eachRunOfIncorrectFixesIsDrawnRedUpToTheNextCorrectFix() throws Exception {
        // The seventh field of each fix marks it correct (1) or incorrect (0): fixes 2–3 and 5–6
        // are incorrect, giving two red runs, each drawn from its first incorrect fix up to the
        // next correct one (fix 4, then fix 7).
        backend.data("cut/evi/detail", "{\"id\":\"w2\",\"calcType\":\"1\",\"gps\":["
                + "\"23.10000|113.30000|0|0|0|0|1\",\"23.10010|113.30000|0|0|0|0|0\",\"23.10020|113.30000|0|0|0|0|0\","
                + "\"23.10030|113.30000|0|0|0|0|1\",\"23.10040|113.30000|0|0|0|0|0\",\"23.10050|113.30000|0|0|0|0|0\","
                + "\"23.10060|113.30000|0|0|0|0|1\"]}");
        Activity caller = caller();
        AutoShowTrackActivity.start(caller, false, null, "w2");
        MapView map = opened(caller, AutoShowTrackActivity.class).findViewById(R.id.act_actual_block_diagram_mv);
        // The wait ends as soon as the track and the first red run exist, so the sleep and idle
        // let the rest of the overlays land before the exact counts.
        waitFor(() -> count(map.getMap().getOverlays(), Polyline.class) >= 2);
        Thread.sleep(200);
        idle(10);
        // seven track points and the four incorrect ones again in red; the track and two red runs
        assertEquals(11, count(map.getMap().getOverlays(), Marker.class));
        assertEquals(3, count(map.getMap().getOverlays(), Polyline.class));
    }

    @Test
    public void tappingTheVideoMarkOfATrackOpensThatVideo() throws Exception {
        backend.data("cut/evi/detail", "{\"id\":\"w3\",\"calcType\":\"0\",\"gps\":[\"23.10000|113.30000\",\"23.10200|113.30000\"],"
                + "\"videos\":[{\"fileurl\":\"http://files.example/v1.mp4\",\"lat\":23.101,\"lng\":113.3,\"timestamp\":1700000030000}]}");
        Activity caller = caller();
        AutoShowTrackActivity.start(caller, false, null, "w3");
        AutoShowTrackActivity trackScreen = opened(caller, AutoShowTrackActivity.class);
        MapView map = trackScreen.findViewById(R.id.act_actual_block_diagram_mv);
        // Exactly three markers: the two track fixes and the video, with no photos in this record.
        waitFor(() -> count(map.getMap().getOverlays(), Marker.class) == 3);
        // the video lies in the middle of the track, where the map is centred
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart act as a tap; the video sits at latitude
        // 23.101, halfway between the two fixes on the same longitude.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        // Gives the marker's click handling time to start the video screen before the started
        // intent is read.
        idle(500);
        Intent video = shadowOf(trackScreen).getNextStartedActivity();
        assertEquals(LookForensicVideoActivity.class.getName(), video.getComponent().getClassName());
        SceneForensicsNewBean.RowsBean row = video.getExtras().getParcelable(LookForensicVideoActivity.SCENE_FORENSICS_ROWS_BEAN);
        assertEquals("http://files.example/v1.mp4", row.getVideo().getMedia().getUrl());
    }

    /**
     * Collects every PlotResultBean posted on the default EventBus while this test instance is
     * registered.
     */
    private final List<PlotResultBean> results = new ArrayList<>();

    @Subscribe
    public void onPlotResult(PlotResultBean result) {
        results.add(result);
    }

    @Test
    public void theBlockDiagramDrawsThePlotFromTheFixesAndSendsIt() throws Exception {
        backend.data("base/qiniu/getUploadToken", "\"\"");
        // Registered only for this test and unregistered in finally, so a failing assertion cannot
        // leave the instance subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            ActualBlockDiagramAutoActivity2 screen = Robolectric.buildActivity(ActualBlockDiagramAutoActivity2.class,
                    new Intent(app, ActualBlockDiagramAutoActivity2.class)
                            .putExtras(ActualBlockDiagramAutoActivity2.getBundle("p1", "o1", 0, 18))).setup().get();
            // fixes before the start are not part of the plot
            gpsFix(23.1, 113.3);
            // The fix sent before this tap must not become a marker; the four markers asserted
            // below come only from the fixes after the start.
            tap(screen.findViewById(R.id.act_actual_block_diagram_add_point));
            assertEquals("作业取证进行中......", text(screen, R.id.tv_title));
            gpsFix(23.1000, 113.3000);
            gpsFix(23.1009, 113.3000);
            gpsFix(23.1009, 113.3009);
            gpsFix(23.1000, 113.3009);
            String shown = text(screen, R.id.text_number);
            // about 100 m by 92 m: the area in mu, not multiplied by the working width again
            assertEquals("已采点4个，面积14.09亩", shown);
            MapView map = screen.findViewById(R.id.act_actual_block_diagram_mv);
            // One marker per fix taken since the start, and three polylines joining the four fixes
            // in order.
            assertEquals(4, count(map.getMap().getOverlays(), Marker.class));
            assertEquals(3, count(map.getMap().getOverlays(), Polyline.class));

            tap(screen.findViewById(R.id.act_actual_block_diagram_save));
            // Saving first asks for confirmation, and only the dialog's confirm button sends the
            // create request.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
            JsonObject sent = JsonParser.parseString(waitForRequest("cut/evi/create").body).getAsJsonObject();
            assertEquals("p1", sent.get("areaId").getAsString());
            assertEquals(1, sent.get("workStatus").getAsInt());
            assertEquals(4, sent.getAsJsonArray("gps").size());
            // The sent area must match the 14.09 shown on screen to within 0.005.
            assertEquals(14.09, sent.get("workArea").getAsDouble(), 0.005);
            waitFor(screen::isFinishing);
            // Exactly one plot result is posted by the time the screen finishes.
            assertEquals(1, results.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void rowsTwoStepsApartAddOneRowBetweenThem() throws Exception {
        // Same start as the plot test, but the fixes form a strip only two steps deep: three rows
        // of 91 cells is 273 m², and 273 / 666.67 m² per mu gives 0.41 mu, whereas four rows would
        // give 364 m², or 0.55 mu.
        ActualBlockDiagramAutoActivity2 screen = Robolectric.buildActivity(ActualBlockDiagramAutoActivity2.class,
                new Intent(app, ActualBlockDiagramAutoActivity2.class)
                        .putExtras(ActualBlockDiagramAutoActivity2.getBundle("p1", "o1", 0, 18))).setup().get();
        tap(screen.findViewById(R.id.act_actual_block_diagram_add_point));
        gpsFix(35.00008, 113.3000);
        gpsFix(35.00008, 113.3009);
        gpsFix(35.00010, 113.3009);
        gpsFix(35.00010, 113.3000);
        // three rows of 91 cells of about 1 m², not four
        assertEquals("已采点4个，面积0.41亩", text(screen, R.id.text_number));
    }

    @Test
    public void endingWithoutAnyFixSendsNothing() throws Exception {
        ActualBlockDiagramAutoActivity2 screen = Robolectric.buildActivity(ActualBlockDiagramAutoActivity2.class,
                new Intent(app, ActualBlockDiagramAutoActivity2.class)
                        .putExtras(ActualBlockDiagramAutoActivity2.getBundle("p1", "o1", 0, 18))).setup().get();
        tap(screen.findViewById(R.id.act_actual_block_diagram_add_point));
        // Saving right after the start, with no fix yet, must show the no-valid-GPS message
        // instead of the confirmation.
        tap(screen.findViewById(R.id.act_actual_block_diagram_save));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未获取到有效GPS数据"));
        idle(500);
        // After half a second of idling the backend has still recorded no create request.
        assertEquals(null, backend.last("cut/evi/create"));
    }
}
