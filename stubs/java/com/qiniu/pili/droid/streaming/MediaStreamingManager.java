/*
 * Stand-in for com.qiniu.pili.droid.streaming.MediaStreamingManager (Qiniu PLDroidMediaStreaming).
 * The SDK is not served and needs native libraries; camera and streaming are devices, so this is
 * a plain manager that keeps its state and reports it as the SDK does (state changes on the main
 * thread): resume opens the stand-in camera (READY), startStreaming only gets as far as
 * CONNECTING (there is no server to reach), stopping or pausing a stream reports SHUTDOWN, and
 * captureFrame hands back a blank frame of the asked size while the camera is open.
 */
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class MediaStreamingManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final GLSurfaceView previewView;
    private final AVCodecType codecType;
    private CameraStreamingSetting cameraSetting;
    private StreamingProfile profile;
    private StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    private volatile boolean cameraOpen;
    private volatile boolean streaming;

    public MediaStreamingManager(Context context, GLSurfaceView previewView, AVCodecType codecType) {
        this.context = context;
        this.previewView = previewView;
        // This stub draws nothing into previewView, unlike the SDK, which renders the camera
        // preview there.
        this.codecType = codecType;
    }

    public boolean prepare(CameraStreamingSetting cameraSetting, StreamingProfile profile) {
        this.cameraSetting = cameraSetting;
        this.profile = profile;
        return true;
    }

    public void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        // This stub never calls the session listener, unlike the SDK, which asks it to choose the
        // preview size and fps.
        this.sessionListener = listener;
    }

    /** Opens the camera; READY follows. */
    public boolean resume() {
        cameraOpen = true;
        report(StreamingState.READY);
        return true;
    }

    /** Closes the camera and ends any stream. */
    public void pause() {
        cameraOpen = false;
        stopStreaming();
    }

    /** Starts publishing to the profile's address; without a server it stays CONNECTING. */
    public boolean startStreaming() {
        if (!cameraOpen || profile == null || streaming) {
            return false;
        }
        streaming = true;
        report(StreamingState.CONNECTING);
        return true;
    }

    public boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        report(StreamingState.SHUTDOWN);
        return true;
    }

    /** Takes a frame of the preview; the stand-in camera sees a blank (black) picture. */
    public void captureFrame(final int width, final int height, final FrameCapturedCallback callback) {
        if (!cameraOpen) {
            return;
        }
        new Thread(() -> {
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLACK);
            callback.onFrameCaptured(frame);
        }).start();
    }

    public void destroy() {
        cameraOpen = false;
        streaming = false;
        stateListener = null;
        sessionListener = null;
    }

    private void report(final StreamingState state) {
        mainHandler.post(() -> {
            if (stateListener != null) {
                stateListener.onStateChanged(state, null);
            }
        });
    }
}
