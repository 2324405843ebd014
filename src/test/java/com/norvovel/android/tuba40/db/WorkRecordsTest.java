/*
 * Robolectric tests of work records stored through `WorkHistoryModel` and of
 * `WorkMonitorReUploadService`, with `backend`, `await`, `waitFor`, `waitForRequest` and `idle`
 * inherited from `LoggedInTestBase`. `storeFinishedWork` builds one finished record: it creates
 * the record, sets its area, end time and status, then adds three GPS points and one uploaded
 * photo. Most tests then start the service and check the body it sends to `cut/evi/create`, and
 * whether the record is deleted afterwards or kept. One test instead feeds the record through
 * `SceneForensicsWriteInfoPresenter` to a recording proxy view. `clearDatabase` empties every
 * table after each test.
 */
package com.norvovel.android.tuba40.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsWriteInfoPresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsWriteInfoView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.db.database.TubaDatabase;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.service.WorkMonitorReUploadService;
import com.norvovel.android.tuba40.work.WorkRecordParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Work records kept on the phone: the work monitor stores a record with its GPS points and media
 * through WorkHistoryModel; the media upload marks the photo uploaded; the re-upload service sends
 * the finished record and clears it, or keeps it when the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WorkRecordsTest extends LoggedInTestBase {

    /**
     * JUnit builds a new test instance per test, so each test gets its own model over the shared
     * database.
     */
    private final WorkHistoryModel model = new WorkHistoryModel();

    @After
    public void clearDatabase() throws Exception {
        // the database is one per process; Room refuses the main thread
        Thread clear = new Thread(() -> TubaDatabase.getInstance().clearAllTables());
        clear.start();
        // Waiting for the clearing thread makes sure the tables are empty before the next test
        // starts.
        clear.join();
    }

    /** A finished online work of the given area with three points and one photo, as the work monitor stores it. */
    private WorkHistory storeFinishedWork(double area) throws Exception {
        // "o1" and "b1" come back later as the record's `oId` and as the `areaId` sent to the
        // server.
        WorkRecordParam param = WorkRecordParam.buildOnlineRecordParam("m1", 0, 4,
                new MachineCategory("CHAYANG", "插秧机"), 9L, "o1", "b1", "那坡村");
        WorkHistory history = await(model.createWorkHistory(param, false));
        // Area, end time and status are set after creation and written back. The update reports
        // one changed row.
        history.area = area;
        history.workEndTime = 1700000300000L;
        history.status = WorkHistory.Status.FINISH_TO_UPLOAD.getStatus();
        assertEquals(Integer.valueOf(1), await(model.updateWorkHistory(history)));
        // The three points differ in latitude by 0.0001 and in time by 1000 ms. For example, i = 2
        // gives latitude 23.1002 at 1700000002000.
        for (int i = 0; i < 3; i++) {
            WorkGpsHistory gps = new WorkGpsHistory();
            gps.workHistoryId = history.getId();
            gps.lat_gps = 23.1 + i * 0.0001;
            gps.lon_gps = 108.3;
            gps.timestamp = 1700000000000L + i * 1000;
            await(model.insertWorkGpsHistory(gps));
        }
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        WorkMediaHistory media = new WorkMediaHistory();
        media.workHistoryId = history.getId();
        media.mediaType = WorkMediaHistory.MediaType.PIC.getType();
        media.mediaUUID = "u1";
        media.mediaLocalPath = photo.getAbsolutePath();
        // The generated id is stored on the object so the later update targets this row.
        media.setId(await(model.insertWorkMediaHistory(media)));
        // the photo reaches the file store: the local copy goes, the row keeps its address
        media.mediaOssUrl = "http://cdn.example/p1.jpg";
        assertTrue(await(model.finishUploadAndUpdateWorkMedia(media)));
        assertFalse(photo.exists());
        return history;
    }

    /** The stored record, or null when there is none (the query then fails). */
    private WorkHistory stored(long id) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // Success and error both go to `result`. A failed query leaves a `Throwable`, which the
        // `instanceof` check turns into null.
        model.queryWorkHistoryById(id).subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        return result.get() instanceof WorkHistory ? (WorkHistory) result.get() : null;
    }

    /**
     * Creating the service is enough to start its upload of pending records.
     */
    private void runReUploadService() {
        ServiceController<WorkMonitorReUploadService> service =
                Robolectric.buildService(WorkMonitorReUploadService.class).create();
        assertNotNull(service.get());
    }

    @Test
    public void finishedWorkIsReadBackSentAndCleared() throws Exception {
        WorkHistory history = storeFinishedWork(12);

        assertEquals("o1", stored(history.getId()).oId);
        assertEquals(3, await(model.queryWorkGpsHistory(history.getId())).size());
        assertEquals("http://cdn.example/p1.jpg", await(model.queryWorkMediaHistory(history.getId())).get(0).mediaOssUrl);

        runReUploadService();
        // The request body is parsed as JSON, and its `gps` entries are strings in `lat|lon|...`
        // form.
        JsonObject sent = JsonParser.parseString(waitForRequest("cut/evi/create").body).getAsJsonObject();
        assertEquals("b1", sent.get("areaId").getAsString());
        assertEquals(12.0, sent.get("workArea").getAsDouble(), 0);
        assertEquals(3, sent.getAsJsonArray("gps").size());
        assertTrue(sent.getAsJsonArray("gps").get(0).getAsString().startsWith("23.1|108.3|"));
        assertEquals("http://cdn.example/p1.jpg",
                sent.getAsJsonArray("photos").get(0).getAsJsonObject().get("fileurl").getAsString());

        // The record is cleared only after the server replies, so the check polls rather than
        // reading once.
        waitFor(() -> stored(history.getId()) == null);
        assertTrue(await(model.queryWorkGpsHistory(history.getId())).isEmpty());
        assertTrue(await(model.queryWorkMediaHistory(history.getId())).isEmpty());
    }

    @Test
    public void aRecordLookedUpForUploadReachesTheFormAndItsDialogCloses() throws Exception {
        backend.data("base/qiniu/getUploadToken", "\"t1\"");
        WorkHistory history = storeFinishedWork(12);
        List<String> calls = new ArrayList<>();
        AtomicReference<ActualBlockDiagramAutoBean> record = new AtomicReference<>();
        // The proxy records the name of every view call and captures the bean passed to
        // `queryLocalBlockSuccess`. It returns null for all calls.
        SceneForensicsWriteInfoView form = (SceneForensicsWriteInfoView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SceneForensicsWriteInfoView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("queryLocalBlockSuccess")) {
                        record.set((ActualBlockDiagramAutoBean) args[0]);
                    }
                    return null;
                });
        PlotBean plot = new PlotBean();
        plot.setId("p1");
        new SceneForensicsWriteInfoPresenter(form).uploadLocalWorkToServer(history.getId(), 9L, plot);
        waitFor(() -> record.get() != null);
        assertEquals("p1", record.get().areaId);
        assertTrue(calls.contains("stopLoading"));
    }

    @Test
    public void refusedUploadKeepsTheRecordForTheNextStart() throws Exception {
        // An error code from the server makes the service keep the record.
        backend.code("cut/evi/create", "9999", "服务器繁忙");
        WorkHistory history = storeFinishedWork(12);

        runReUploadService();
        waitForRequest("cut/evi/create");
        // Gives the service time to handle the refusal before the record is checked.
        idle(500);
        assertNotNull(stored(history.getId()));
        assertEquals(3, await(model.queryWorkGpsHistory(history.getId())).size());
    }

    @Test
    public void workWithNoAreaIsNotSent() throws Exception {
        // With an area of 0, no request reaches the server within the 1000 ms waited below.
        storeFinishedWork(0);

        runReUploadService();
        idle(1000);
        assertNull(backend.last("cut/evi/create"));
    }
}
