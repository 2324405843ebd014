/*
 * Checks the evidence records screen against server rows and against local work records kept in
 * the WorkHistoryModel database. Server-row tests stub the list route and check the status sent
 * per tab and what the opened record receives. Local-record tests store a record with a flag set,
 * find its row in the unfinished tab, press the row's button, and check which upload service is
 * started and with which record id.
 */
package com.norvovel.android.tuba40.workmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryingFactoryActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsChooseTypeActivity2;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsMessageActivity;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceActivity;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.service.WorkMonitorDelayedCalculationUploadService;
import com.norvovel.android.tuba40.service.WorkMonitorReUploadExceedMaxValueService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The evidence records, as the work tab's "监控记录" opens them: the records of the server in the
 * unfinished and the finished tab, one opened; a record the server refused over the limit of
 * simultaneous works is uploaded again; a record kept for the delayed calculation is calculated
 * and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EvidenceRecordsTest extends WorkTestBase {

    /**
     * Writes straight to the local database that the evidence screen reads its unfinished rows
     * from.
     */
    private final WorkHistoryModel records = new WorkHistoryModel();

    /**
     * Fields set here live only on the returned object; each caller sets its flag and then saves
     * the record with updateWorkHistory before opening the screen.
     */
    private WorkHistory localRecord(String bid, double area) throws Exception {
        WorkHistory history = await(records.createLocalWorkHistory("m1", 0, 4, 2, 1));
        history.bId = bid;
        history.area = area;
        return history;
    }

    @Test
    public void theServersRecordsAreListedByStateAndOneOpens() throws Exception {
        backend.data("cut/evi/listMeasureLand", "{\"total\":1,\"rows\":[{\"id\":\"p1\",\"workId\":\"w1\",\"workType\":4,"
                + "\"plotPlants\":0,\"acre\":12.5,\"town\":\"石牌街道\",\"noUpload\":1,\"workStart\":1700000000000,\"workEnd\":1700003600000}]}");
        EvidenceActivity screen = evidenceRecords();
        // the unfinished tab asks for state 2, the finished tab for state 1
        assertTrue(backend.sent().stream().anyMatch(s -> s.body.contains("\"workStatus\":\"2\"")));
        assertTrue(backend.sent().stream().anyMatch(s -> s.body.contains("\"workStatus\":\"1\"")));
        // With noUpload set to 1 the finished row shows the fee tag, together with the town from
        // the server row.
        View record = row(tab(screen, "已完成"), "12.5亩");
        assertNotNull(find(record, "待交费"));
        assertNotNull(find(record, "石牌街道"));

        record.performClick();
        Intent opened = nextStarted(screen);
        assertEquals(SceneForensicsMessageActivity.class.getName(), opened.getComponent().getClassName());
        // The opened record receives the server row's workId (w1), not its own id (p1).
        assertEquals("w1", opened.getStringExtra("bid_id"));
    }

    @Test
    public void withoutTheBatterySettingsScreenAChosenWorkTypeStillOpens() {
        SceneForensicsChooseTypeActivity2 types = Robolectric.buildActivity(SceneForensicsChooseTypeActivity2.class).setup().get();
        // the app is not exempt from battery optimisation, and the device has no screen to ask for it
        shadowOf(app).checkActivities(true);
        types.findViewById(R.id.llt_type_9).performClick();
        assertEquals(DryingFactoryActivity.class.getName(), nextStarted(types).getComponent().getClassName());
    }

    @Test
    public void aRecordOverTheLimitOfSimultaneousWorksIsUploadedAgain() throws Exception {
        WorkHistory refused = localRecord("p2", 1.5);
        refused.exceedMaxValue = 1;
        await(records.updateWorkHistory(refused));
        EvidenceActivity screen = evidenceRecords();
        View record = row(tab(screen, "未完成"), "作业数超限");
        // the main screen started its own services before
        shadowOf(app).clearStartedServices();
        find(record, "重新上传").performClick();
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(WorkMonitorReUploadExceedMaxValueService.class.getName(), upload.getComponent().getClassName());
        // The service is given the local record's database id as a string extra.
        assertEquals(String.valueOf(refused.getId()), upload.getStringExtra("id"));

        // the server refuses again: the way to more simultaneous works is offered
        app.sendBroadcast(new Intent("com.norvovel.android.tuba40.exceed_max_value_reupload_fail"));
        waitFor(() -> find(screen.getWindow().getDecorView(), "去开通") != null);
    }

    @Test
    public void aDelayedRecordIsCalculatedAndUploaded() throws Exception {
        WorkHistory delayed = localRecord("p3", 0);
        delayed.is_delayed_calculation_upload = 1;
        await(records.updateWorkHistory(delayed));
        // A closed square whose last fix repeats the first, stored as GPS history of the delayed
        // record.
        double[][] track = {{23.1000, 113.3000}, {23.1003, 113.3000}, {23.1003, 113.3003}, {23.1000, 113.3003}, {23.1000, 113.3000}};
        for (int i = 0; i < track.length; i++) {
            await(records.insertWorkGpsHistory(new WorkGpsHistory.Builder().setWorkHistoryId(delayed.getId())
                    .setGpsLatitude(track[i][0]).setGpsLongitude(track[i][1]).build()));
        }
        EvidenceActivity screen = evidenceRecords();
        View record = row(tab(screen, "未完成"), "计算上传");
        shadowOf(app).clearStartedServices();
        find(record, "计算上传").performClick();
        // The service starts only after the calculation finishes, so peek, which leaves the intent
        // in place, is polled before get takes it.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(WorkMonitorDelayedCalculationUploadService.class.getName(), upload.getComponent().getClassName());
        assertEquals(String.valueOf(delayed.getId()), upload.getStringExtra("id"));
        // The record was stored with area 0, so a stored area above 0.1 shows the calculation ran
        // on the saved track.
        assertTrue(await(records.queryWorkHistoryById(delayed.getId())).area > 0.1);
    }
}
