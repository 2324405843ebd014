/*
 * Tests how patrol tasks are published, listed, opened and replied to, with each test starting and
 * ending its backend through PatrolSteps. Screens are chained the same way throughout: a click
 * records which activity was started, open builds that activity from the recorded intent, and
 * results are handed back with receiveResult, because Robolectric does not launch one activity
 * from another. The patrol screen is opened either as MANAGER or as MEMBER, and the role decides
 * whether the floating publish button shows. TASK embeds RECORD, so a task's record id and the
 * record itself stay consistent across the tests that share them.
 */
package com.norvovel.android.tuba40.patrolField;

import static com.norvovel.android.tuba40.patrolField.PatrolSteps.MANAGER;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.MEMBER;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.MID;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.body;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.child;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.click;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.dialogShowing;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.find;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.open;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.patrolScreen;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.settle;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.started;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.toast;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldActivity;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldDetailsActivity;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldSelectActivity;
import com.norvovel.android.tuba40.allActivity.patrolField.PublishTaskActivity;
import com.norvovel.android.tuba40.allActivity.patrolField.TaskReplayActivity;
import com.norvovel.android.tuba40.record.RecordService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import standin.BackendServer;

/**
 * Patrol tasks: a manager publishes one on a chosen field; the task page lists the agent's tasks
 * by progress and gives only managers the publish button; a member opens a task and replies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PatrolTaskTest {

    /**
     * One field record, with id R7. Its address text is what the publish screen fills in once this
     * record is picked.
     */
    private static final String RECORD = "{\"id\":\"R7\",\"address\":\"中牟县一号田\",\"status\":1}";
    /**
     * A task on record R7 with progress 1, which the list counts as in progress. Its plan time is
     * in the afternoon, and it embeds the record object, which the abnormal-listing test removes.
     */
    private static final String TASK = "{\"id\":\"T1\",\"recordId\":\"R7\",\"content\":\"查看虫害\",\"progress\":1,"
            + "\"planTime\":\"2024-05-01 14:00:00\",\"mName\":\"小李\",\"mPhone\":\"13900000000\",\"record\":" + RECORD + "}";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // PatrolSteps starts a fresh backend for each test, and end stops it after the test.
        backend = PatrolSteps.begin();
    }

    @After
    public void tearDown() throws Exception {
        PatrolSteps.end(backend);
    }

    /** The publish screen as the manager's publish button opens it. */
    private PublishTaskActivity publishScreen() {
        // The publish button is hidden at first, so the test waits for it to become visible before
        // clicking it; only the manager role ever shows it.
        PatrolFieldActivity patrol = patrolScreen(backend, MANAGER);
        View publish = patrol.findViewById(R.id.bt_float);
        until(() -> publish.getVisibility() == View.VISIBLE);
        click(publish);
        // Opens the publish screen from the intent the patrol screen started, rather than building
        // one by hand.
        return open(PublishTaskActivity.class, started(patrol, PublishTaskActivity.class).intent);
    }

    @Test
    public void aManagerPublishesATaskOnAChosenField() {
        backend.data("plotRecord/getList", "[" + RECORD + "]");
        PublishTaskActivity publish = publishScreen();
        // Tapping the field box starts the record picker, and its intent is kept so the picker's
        // result can be matched to that request.
        click(publish.findViewById(R.id.et_record_Id));
        Intent selectIntent = started(publish, PatrolFieldSelectActivity.class).intent;
        PatrolFieldSelectActivity select = open(PatrolFieldSelectActivity.class, selectIntent);
        RecyclerView records = select.findViewById(R.id.rv_page_files);
        // The picker's list loads asynchronously, so the test waits for the single record row to
        // appear.
        until(() -> records.getChildCount() == 1);
        click(records.getChildAt(0).findViewById(R.id.ll_all));
        // Hands the picker's result back to the publish screen by hand, which then fills in the
        // record id and the address.
        shadowOf(publish).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("中牟县一号田", ((TextView) publish.findViewById(R.id.et_address)).getText().toString());

        ((EditText) publish.findViewById(R.id.et_name)).setText("小李");
        ((EditText) publish.findViewById(R.id.et_farmer_phone)).setText("13900000000");
        ((EditText) publish.findViewById(R.id.et_planTime)).setText("2024-05-01 上午");
        ((EditText) publish.findViewById(R.id.et_content)).setText("查看虫害");
        // The publish reply must be set up before the tap, since the request goes out as soon as
        // the form is complete.
        backend.data("plotRecord/publishTask", "{\"id\":\"T9\"}");
        click(publish.findViewById(R.id.bt_complete));

        JsonObject task = body(backend, "plotRecord/publishTask");
        assertEquals("R7", task.get("recordId").getAsString());
        // The plan time is entered as a date plus a half-day word, and is sent as that date at the
        // fixed time 09:00:00.
        assertEquals("2024-05-01 09:00:00", task.get("planTime").getAsString());
        assertEquals("小李", task.get("mName").getAsString());
        assertEquals("13900000000", task.get("mPhone").getAsString());
        assertEquals("查看虫害", task.get("content").getAsString());
        until(publish::isFinishing);
        // The screen finishes with 21078, the result code this test expects publishing to return.
        assertEquals(21078, shadowOf(publish).getResultCode());
    }

    @Test
    public void publishingWithoutAChosenFieldSendsNothing() {
        // Only the content is filled and no field is chosen, so validation stops at the missing
        // record.
        PublishTaskActivity publish = publishScreen();
        ((EditText) publish.findViewById(R.id.et_content)).setText("查看虫害");
        click(publish.findViewById(R.id.bt_complete));
        // Lets pending main-thread work run so the validation toast can be read.
        settle();
        assertEquals("请选择田块", toast());
        assertNull(backend.last("plotRecord/publishTask"));
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aMemberSeesTheAgentsTasksByProgressAndOpensOne() {
        // The second task is a copy of the first, renamed T2 and given progress 0, so each
        // progress tab counts one task.
        backend.data("plotRecord/getAllTask", "[" + TASK + "," + TASK.replace("\"T1\"", "\"T2\"").replace("\"progress\":1", "\"progress\":0") + "]");
        PatrolFieldActivity patrol = patrolScreen(backend, MEMBER);
        TextView inProgress = patrol.findViewById(R.id.tv_in_progress);
        until(() -> "进行中(1)".contentEquals(inProgress.getText()));
        assertEquals("待执行(1)", ((TextView) patrol.findViewById(R.id.tv_to_be_executed)).getText().toString());
        // The list request is sent with the agent id and the member id the test session uses.
        JsonObject asked = body(backend, "plotRecord/getAllTask");
        assertEquals("A1", asked.get("agentId").getAsString());
        assertEquals(MID, asked.get("mid").getAsString());
        // members do not publish
        assertEquals(View.GONE, patrol.findViewById(R.id.bt_float).getVisibility());

        RecyclerView tasks = patrol.findViewById(R.id.rv_page_task);
        // The list is awaited to hold one row before that row is tapped.
        until(() -> tasks.getChildCount() == 1);
        backend.data("plotRecord/getTask", TASK);
        click(tasks.getChildAt(0).findViewById(R.id.ll_all));
        PatrolFieldDetailsActivity details = open(PatrolFieldDetailsActivity.class, started(patrol, PatrolFieldDetailsActivity.class).intent);
        until(() -> backend.last("plotRecord/getTask") != null);
        // The detail screen asks for task T1 by id and member id in its query string.
        assertEquals("id=T1&mid=" + MID, backend.last("plotRecord/getTask").query);
        RecyclerView detailTasks = details.findViewById(R.id.rv_task);
        until(() -> detailTasks.getChildCount() == 1);
        assertNotNull(find(detailTasks, "查看虫害"));
        // A plan time of 14:00:00 is shown as the date followed by the afternoon half-day word.
        assertNotNull(find(detailTasks, "2024-05-01 下午"));
        assertNotNull(find(detailTasks, "进行中"));
    }

    @Test
    public void aTaskWithoutARecordIsListedAsAbnormal() {
        // Removes the record field from TASK, so the listed task has no record, and the row is
        // expected to show the abnormal label.
        backend.data("plotRecord/getAllTask", "[" + TASK.replace(",\"record\":" + RECORD, "") + "]");
        PatrolFieldActivity patrol = patrolScreen(backend, MEMBER);
        RecyclerView tasks = patrol.findViewById(R.id.rv_page_task);
        until(() -> tasks.getChildCount() == 1);
        assertNotNull(find(tasks, "异常"));
    }

    @Test
    public void aMemberRepliesToATask() {
        backend.data("plotRecord/getAllTask", "[" + TASK + "]");
        PatrolFieldActivity patrol = patrolScreen(backend, MEMBER);
        RecyclerView tasks = patrol.findViewById(R.id.rv_page_task);
        until(() -> tasks.getChildCount() == 1);
        backend.data("plotRecord/getTask", TASK);
        click(tasks.getChildAt(0).findViewById(R.id.ll_all));
        PatrolFieldDetailsActivity details = open(PatrolFieldDetailsActivity.class, started(patrol, PatrolFieldDetailsActivity.class).intent);
        RecyclerView detailTasks = details.findViewById(R.id.rv_task);
        until(() -> detailTasks.getChildCount() == 1);
        // The reply button on the detail row starts the reply screen and passes the task id along.
        click(detailTasks.getChildAt(0).findViewById(R.id.tv_replay));
        Intent replayIntent = started(details, TaskReplayActivity.class).intent;
        assertEquals("T1", replayIntent.getStringExtra("taskId"));
        TaskReplayActivity replay = open(TaskReplayActivity.class, replayIntent);

        ((EditText) replay.findViewById(R.id.et_content)).setText("已喷药");
        backend.data("plotRecord/replayTask", "{\"taskId\":\"T1\"}");
        click(replay.findViewById(R.id.bt_complete));
        JsonObject sent = body(backend, "plotRecord/replayTask");
        assertEquals("T1", sent.get("taskId").getAsString());
        assertEquals("R7", sent.get("recordId").getAsString());
        assertEquals("已喷药", sent.get("content").getAsString());
        // A normal reply is sent with status 1, together with the record id taken from the task.
        assertEquals(1, sent.get("status").getAsInt());
        assertEquals(MID, sent.get("mid").getAsString());
        until(replay::isFinishing);
    }

    @Test
    public void anAbnormalReplyNeedsItsReason() {
        backend.data("plotRecord/getAllTask", "[" + TASK + "]");
        patrolScreen(backend, MEMBER);
        // Opens the reply screen directly, with the task id and record id extras the detail screen
        // would pass.
        TaskReplayActivity replay = open(TaskReplayActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskReplayActivity.class)
                .putExtra("taskId", "T1").putExtra("recordId", "R7"));
        // Choosing abnormal makes a reason required, and text typed only into the content box does
        // not count as one.
        click(replay.findViewById(R.id.rb_abnormal));
        ((EditText) replay.findViewById(R.id.et_content)).setText("有虫害");
        click(replay.findViewById(R.id.bt_complete));
        settle();
        assertEquals("请输入异常原因", toast());
        assertNull(backend.last("plotRecord/replayTask"));
    }

    @Test
    public void aVoiceNoteWithoutAnUploadTokenLeavesNoLoadingDialogUp() throws Exception {
        // The token request fails, so there is nothing to upload the recording with.
        backend.fail("base/qiniu/getUploadToken");
        patrolScreen(backend, MEMBER);
        TaskReplayActivity replay = open(TaskReplayActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskReplayActivity.class)
                .putExtra("taskId", "T1").putExtra("recordId", "R7"));
        // Waits for the token request to go out and fail before recording starts.
        until(() -> backend.last("base/qiniu/getUploadToken") != null);
        settle();
        // Grants the audio and storage permissions only now, just before the voice button checks
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(replay.findViewById(R.id.iv_add_voice));
        Dialog record = ShadowDialog.getLatestDialog();
        click(record.findViewById(R.id.dialog_recording_start));
        // Real wall-clock time passes here, not main-looper time, between starting and completing
        // the recording.
        Thread.sleep(2300);
        // Writes an AMR file header to the path RecordService records to, so a non-empty audio
        // file exists when the recording is confirmed.
        try (FileOutputStream out = new FileOutputStream(RecordService.AUDIO_URL)) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        }
        click(record.findViewById(R.id.dialog_recording_complete));
        click(record.findViewById(R.id.dialog_recording_confirm));
        // After the failed upload, the "uploading recording" dialog must no longer be showing.
        assertNull(dialogShowing("正在上传录音"));
    }

    @Test
    public void aMemberWithoutAStationIsToldAndTheScreenCloses() {
        // The agent-status call returns an error code with a message, which the screen shows as a
        // prompt.
        backend.code("plotRecord/getAgentStatus", "1001", "未找到服务站");
        PatrolFieldActivity patrol = open(PatrolFieldActivity.class, new Intent(RuntimeEnvironment.getApplication(), PatrolFieldActivity.class));
        // Polls until the latest dialog exists and contains the prompt text, because the status
        // reply arrives asynchronously.
        until(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先开通合作社") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.dialog_prompt_confirm));
        assertTrue(patrol.isFinishing());
        // Confirming the prompt finishes the screen and leaves no fragments attached.
        assertTrue(patrol.getSupportFragmentManager().getFragments().isEmpty());
    }
}
