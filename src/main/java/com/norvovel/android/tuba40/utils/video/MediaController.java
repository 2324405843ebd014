/*
 * Reads the source with MediaExtractor and writes with MediaMuxer. A first pass over the tracks
 * selects each video and audio track and records which muxer track it maps to. A single loop then
 * reads each selected sample in order, writes it to its mapped track and advances. The muxer is
 * started only after all tracks are added, and stopped before release. Any exception makes the
 * method return false. getInstance hands out one shared instance, which holds no state between
 * calls.
 */
package com.norvovel.android.tuba40.utils.video;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Rewrites a recorded video into a fresh MP4 file before upload. The audio and video tracks are
 * copied sample by sample (no re-encoding), which drops everything else the source container
 * carries.
 */
public class MediaController {

    private static final String TAG = "MediaController";
    /**
     * One sample is read into the buffer at a time, and the same buffer is reused for every read.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;

    /**
     * The field is volatile so a thread that sees it non-null also sees the fully built object.
     */
    private static volatile MediaController instance;

    public static MediaController getInstance() {
        if (instance == null) {
            synchronized (MediaController.class) {
                if (instance == null) {
                    instance = new MediaController();
                }
            }
        }
        return instance;
    }

    /**
     * Writes sourcePath's video and audio into dest as MP4. Runs on the calling thread; returns
     * false when the source has no video track or cannot be read.
     */
    public boolean convertVideo(String sourcePath, File dest) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(sourcePath);
            muxer = new MediaMuxer(dest.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps each source track index to its muxer track index, with -1 for tracks that are
            // not copied; source tracks [video, subtitle, audio] give for example [0, -1, 1].
            int[] muxerTracks = new int[trackCount];
            boolean hasVideo = false;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                muxerTracks[i] = -1;
                if (mime == null) {
                    continue;
                }
                if (mime.startsWith("video/")) {
                    hasVideo = true;
                    // The rotation is passed as an orientation hint, which the muxer accepts only
                    // before start.
                    if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                        muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                    }
                } else if (!mime.startsWith("audio/")) {
                    continue;
                }
                // Only selected tracks produce samples in the loop below.
                extractor.selectTrack(i);
                muxerTracks[i] = muxer.addTrack(format);
            }
            if (!hasVideo) {
                return false;
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.offset = 0;
                // A negative size means the extractor has no samples left.
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                // getSampleTrackIndex gives the source index, which the map turns into the muxer
                // index.
                int track = muxerTracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    info.presentationTimeUs = extractor.getSampleTime();
                    // Only the sync flag is carried over, translated into the muxer's key-frame
                    // flag.
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            // stop writes out the finished file and is reached only after the last sample.
            muxer.stop();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "convertVideo: " + e.getMessage());
            return false;
        } finally {
            // Both objects are released on every path. The muxer release has its own try, so an
            // error there cannot replace the method's return value.
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception e) {
                    Log.e(TAG, "release: " + e.getMessage());
                }
            }
        }
    }
}
