/*
 * Exercises the record dialog with its RecordService, and the location heartbeat with
 * AlarmReceiver and LocationService, under Robolectric as a logged-in member. openRecordDialog
 * shows the dialog, taps start and checks that RecordService was asked to start. The recording
 * tests then finish a note after real elapsed time, finish too early, or cancel. heartbeat plays
 * AlarmReceiver's alarm and builds LocationService from the intent it started; one test feeds a
 * location fix and checks the upload and the next alarm, and the other switches the upload off
 * first.
 */
package com.norvovel.android.tuba40.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.broadcast.AlarmReceiver;
import com.norvovel.android.tuba40.db.LoggedInTestBase;
import com.norvovel.android.tuba40.service.LocationService;
import com.torvelio.base.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/**
 * A voice note: the record dialog starts RecordService, stops it after at least two seconds and
 * keeps the length, and the play label plays the note; a shorter press is refused. The location
 * heartbeat: AlarmReceiver's alarm starts LocationService, which sends the member's position and
 * sets the next alarm, unless the location upload is switched off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VoiceNoteAndHeartbeatTest extends LoggedInTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the shown dialog after its start tap, with confirmed collecting whatever the confirm
     * listener reports. RecordService is only requested here, not run; tests that need it running
     * build it themselves.
     */
    private RecordDialog openRecordDialog(List<Boolean> confirmed) {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecordDialog dialog = new RecordDialog(host);
        dialog.setOnClickConfirmListener(confirmed::add);
        dialog.show();
        dialog.findViewById(R.id.dialog_recording_start).performClick();
        Intent recording = shadowOf(app).getNextStartedService();
        assertEquals(RecordService.class.getName(), recording.getComponent().getClassName());
        return dialog;
    }

    @Test
    public void noteOfTwoSecondsIsKeptAndPlayed() throws Exception {
        List<Boolean> confirmed = new ArrayList<>();
        RecordDialog dialog = openRecordDialog(confirmed);
        // Robolectric records startService calls without running the service, so create and
        // startCommand drive its lifecycle by hand.
        ServiceController<RecordService> recorder = Robolectric.buildService(RecordService.class).create()
                .startCommand(0, 1);
        // The dialog's timer follows real time, so the test sleeps 2.3 s, which shows as 00:02 and
        // passes the two-second minimum.
        Thread.sleep(2300);
        idle(100);
        assertEquals("00:02", ((TextView) dialog.findViewById(R.id.dialog_recording_timer)).getText().toString());

        dialog.findViewById(R.id.dialog_recording_complete).performClick();
        // Completing a note that is long enough asks RecordService to stop, and the controller is
        // then destroyed to match.
        assertEquals(RecordService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        recorder.destroy();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_recording_layout3).getVisibility());
        assertEquals("00:02", ((TextView) dialog.findViewById(R.id.dialog_recordin_tv_djs)).getText().toString());
        // The kept length is stored under record_timer_long in whole seconds, here 2.
        assertEquals(2, SpUtil.init(app).readInt("record_timer_long"));
        dialog.findViewById(R.id.dialog_recording_confirm).performClick();
        // Confirming reports true to the listener.
        assertTrue(confirmed.get(0));

        // the note the recorder wrote is played by the play label of the screen
        File note = new File(RecordService.AUDIO_URL);
        note.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(note)) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        }
        // Robolectric's MediaPlayer only plays data sources it has been told about; this registers
        // the path with a 2000 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RecordService.AUDIO_URL),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The play label is built on its own with empty attributes. The first tap starts playback
        // and shows the pause text; the second stops it and shows the play text again.
        PlayTextView play = new PlayTextView(dialog.getContext(), Robolectric.buildAttributeSet().build());
        play.performClick();
        assertEquals("暂停播放", play.getText().toString());
        play.performClick();
        assertEquals("点击播放", play.getText().toString());
    }

    @Test
    public void noteShorterThanTwoSecondsIsRefused() {
        List<Boolean> confirmed = new ArrayList<>();
        RecordDialog dialog = openRecordDialog(confirmed);
        // Tapping complete straight after start is under two seconds, so the note is refused with
        // a toast, the result layout stays hidden and no service is stopped.
        dialog.findViewById(R.id.dialog_recording_complete).performClick();
        assertEquals("录音时间太短啦", lastToast());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_recording_layout3).getVisibility());
        assertNull(shadowOf(app).getNextStoppedService());
        dialog.dialogOnDestroy();
    }

    @Test
    public void closingWhileRecordingStopsTheRecorderAndReportsNothing() {
        List<Boolean> confirmed = new ArrayList<>();
        RecordDialog dialog = openRecordDialog(confirmed);
        // The early complete is refused and recording goes on, so the cancel that follows must
        // stop RecordService itself and report nothing to the listener.
        dialog.findViewById(R.id.dialog_recording_complete).performClick();
        dialog.findViewById(R.id.dialog_recording_cancel).performClick();
        idle(100);
        assertEquals(RecordService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(confirmed.isEmpty());
    }

    private ServiceController<LocationService> heartbeat() {
        new AlarmReceiver().onReceive(app, new Intent("NAME_LOCK"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // The service is built from the very intent the receiver started, so it sees the same
        // action and extras.
        return Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void heartbeatSendsThePositionAndSetsTheNextAlarm() throws Exception {
        ServiceController<LocationService> service = heartbeat();

        BDLocation found = new BDLocation();
        found.setLocType(61);
        found.setLatitude(23.1);
        found.setLongitude(108.3);
        found.setAddr(new Address.Builder().province("广西壮族自治区").city("百色市").district("那坡县")
                .street("城厢路").streetNumber("8号").build());
        // The fix carries a street and number but no location description.
        assertTrue(LocationClient.deliverLocation(found) > 0);
        BackendServer.Sent sent = waitForRequest("mem/uploadLocation");
        // The member id goes in the body, while position and address travel in the query.
        assertEquals("mid=m1", sent.body);
        assertTrue(sent.query, sent.query.contains("lng=108.3"));
        assertTrue(sent.query, sent.query.contains("lat=23.1"));
        // the fix has no location description: the street alone
        assertTrue(sent.query, sent.query.contains("addr=城厢路8号&"));

        // The service sets the next alarm itself, pointing back at AlarmReceiver with NAME_LOCK,
        // which keeps the heartbeat going.
        ShadowAlarmManager.ScheduledAlarm next = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertNotNull(next);
        Intent alarm = shadowOf(next.operation).getSavedIntent();
        assertEquals("NAME_LOCK", alarm.getAction());
        assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());
        service.destroy();
    }

    @Test
    public void heartbeatStopsWhenLocationUploadIsSwitchedOff() {
        // Switching the upload off before the alarm makes the service stop itself and set no next
        // alarm, which ends the heartbeat.
        SpUtil.init(app).commit("service_location_upload", false);
        ServiceController<LocationService> service = heartbeat();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        service.destroy();
    }
}
