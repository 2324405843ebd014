package com.norvovel.android.tuba40.workmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsMessageActivity;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceActivity;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceChildFragment;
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

    private final WorkHistoryModel records = new WorkHistoryModel();

    private EvidenceActivity open() throws Exception {
        Activity caller = caller();
        EvidenceActivity.startEvidenceActivity(caller, "");
        EvidenceActivity screen = Robolectric.buildActivity(EvidenceActivity.class, nextStarted(caller)).setup().get();
        waitFor(() -> backend.sent().stream().filter(s -> s.path.equals("cut/evi/listMeasureLand")).count() >= 2);
        idle(500);
        return screen;
    }

    /** The list of the tab with this title. */
    private static RecyclerView tab(EvidenceActivity screen, String title) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EvidenceChildFragment && title.equals(fragment.getArguments().getString("tag"))) {
                return fragment.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) throws Exception {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return find(list, text) != null;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError();
    }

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
        EvidenceActivity screen = open();
        // the unfinished tab asks for state 2, the finished tab for state 1
        assertTrue(backend.sent().stream().anyMatch(s -> s.body.contains("\"workStatus\":\"2\"")));
        assertTrue(backend.sent().stream().anyMatch(s -> s.body.contains("\"workStatus\":\"1\"")));
        View record = row(tab(screen, "已完成"), "12.5亩");
        assertNotNull(find(record, "待交费"));
        assertNotNull(find(record, "石牌街道"));

        record.performClick();
        Intent opened = nextStarted(screen);
        assertEquals(SceneForensicsMessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("w1", opened.getStringExtra("bid_id"));
    }

    @Test
    public void aRecordOverTheLimitOfSimultaneousWorksIsUploadedAgain() throws Exception {
        WorkHistory refused = localRecord("p2", 1.5);
        refused.exceedMaxValue = 1;
        await(records.updateWorkHistory(refused));
        EvidenceActivity screen = open();
        View record = row(tab(screen, "未完成"), "作业数超限");
        find(record, "重新上传").performClick();
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(WorkMonitorReUploadExceedMaxValueService.class.getName(), upload.getComponent().getClassName());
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
        double[][] track = {{23.1000, 113.3000}, {23.1003, 113.3000}, {23.1003, 113.3003}, {23.1000, 113.3003}, {23.1000, 113.3000}};
        for (int i = 0; i < track.length; i++) {
            await(records.insertWorkGpsHistory(new WorkGpsHistory.Builder().setWorkHistoryId(delayed.getId())
                    .setGpsLatitude(track[i][0]).setGpsLongitude(track[i][1]).build()));
        }
        EvidenceActivity screen = open();
        View record = row(tab(screen, "未完成"), "计算上传");
        find(record, "计算上传").performClick();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(WorkMonitorDelayedCalculationUploadService.class.getName(), upload.getComponent().getClassName());
        assertEquals(String.valueOf(delayed.getId()), upload.getStringExtra("id"));
        assertTrue(await(records.queryWorkHistoryById(delayed.getId())).area > 0.1);
    }
}
