package com.norvovel.android.tuba40.record;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;

/**
 * Records a voice note from the microphone while it runs: startService begins a recording into
 * {@link #AUDIO_URL}, stopService ends it. Every recording uses the same file, so callers delete
 * the previous one before starting.
 */
public class RecordService extends Service {

    private static final String TAG = "RecordService";

    /** Folder of the voice note. */
    public static final String AUDIO_FOLDER = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/tuba/record";

    /** The voice note, AMR narrow band, the format the server takes for voice. */
    public static final String AUDIO_URL = AUDIO_FOLDER + "/record.amr";

    private MediaRecorder mRecorder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second startService while recording is ignored, so the file is not restarted or cut
        // short.
        if (mRecorder == null) {
            startRecording();
        }
        // A recording that the system killed is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stopping the service is what finishes the file.
        stopRecording();
        super.onDestroy();
    }

    private void startRecording() {
        File folder = new File(AUDIO_FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        mRecorder = new MediaRecorder();
        try {
            // Source, format, encoder and file must be set in this order before prepare;
            // MediaRecorder throws otherwise.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(AUDIO_URL);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // No microphone or no permission: nothing is recorded.
            Log.e(TAG, "startRecording: " + e.getMessage());
            mRecorder.release();
            mRecorder = null;
            // Ends the service when recording could not start; onDestroy then finds mRecorder null
            // and does nothing.
            stopSelf();
        }
    }

    private void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no audio was captured; the file is then unusable.
            Log.e(TAG, "stopRecording: " + e.getMessage());
        }
        // Released whether or not stop succeeded, so the microphone is always given back.
        mRecorder.release();
        mRecorder = null;
    }
}
