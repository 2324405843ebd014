/*
 * Stand-in for com.luck.picture.lib.camera.Preview, the camera preview view of a customised
 * PictureSelector copy (not served). The camera is a device, so this is a plain FrameLayout that
 * keeps the camera state (started, picture or video mode, recording, safe to take a picture) and
 * lets the code run: a picture is a blank (black) JPEG saved in the media folder childDir (ucrop
 * FileUtils.getPicFile) and reported to FilePathListener.picCaptured on the main thread. There is
 * no recorder, so a video is reported only when a test calls the public deliverVideo(path).
 */
package com.luck.picture.lib.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yalantis.ucrop.util.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;

public class Preview extends FrameLayout {

    /** Mode for pictures, as passed to switchTo. */
    private static final int MODE_PICTURE = 1;
    /** Mode for videos, as passed to switchTo. */
    private static final int MODE_VIDEO = 2;
    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 480;

    /** Which camera startCamera opens (Camera.CameraInfo.CAMERA_FACING_*). */
    public int currentCamera = Camera.CameraInfo.CAMERA_FACING_BACK;

    private String childDir;
    private FilePathListener listener;
    private boolean started;
    private int mode = MODE_PICTURE;
    private boolean recording;
    private boolean safeToTakePicture = true;

    public Preview(Context context) {
        super(context);
    }

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Folder name (see ucrop FileUtils.getRealPath) that captured files go into. */
    public void setChildDir(String childDir) {
        this.childDir = childDir;
    }

    public void setListener(FilePathListener listener) {
        this.listener = listener;
    }

    public void startCamera() {
        started = true;
    }

    public void stopCamera() {
        started = false;
        recording = false;
    }

    /**
     * Switches to picture (1) or video (2) mode. False when the camera is not started or a video
     * is being recorded, so the mode can't change now.
     */
    public boolean switchTo(int mode) {
        if (!started || recording) {
            return false;
        }
        this.mode = mode;
        return true;
    }

    /**
     * Starts taking a picture; false when it can't start (camera off, not in picture mode, or
     * recording). The picture arrives through FilePathListener.picCaptured.
     */
    public boolean capturePicture() {
        if (!started || mode != MODE_PICTURE || recording) {
            return false;
        }
        final String dir = childDir;
        new Thread(() -> {
            String path = FileUtils.getPicFile(dir);
            Bitmap frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLACK);
            try (FileOutputStream out = new FileOutputStream(path)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // Reported with an empty path, which the listeners treat as a failed capture.
                path = "";
            } finally {
                frame.recycle();
            }
            final String saved = path;
            new Handler(Looper.getMainLooper()).post(() -> deliverPicture(saved));
        }).start();
        return true;
    }

    /** A picture failed: the camera is free for the next one. */
    public void capturePictureError() {
        safeToTakePicture = true;
    }

    /** Starts recording a video when the camera is in video mode. */
    public void captureVideo() {
        if (started && mode == MODE_VIDEO) {
            recording = true;
        }
    }

    /** Stops recording; the video arrives through FilePathListener.videoCaptured. */
    public void stopCaptureVideo() {
        recording = false;
    }

    public boolean isSafeToTakePicture() {
        return safeToTakePicture;
    }

    public void setSafeToTakePicture(boolean safeToTakePicture) {
        this.safeToTakePicture = safeToTakePicture;
    }

    private void deliverPicture(String path) {
        safeToTakePicture = true;
        if (listener != null) {
            listener.picCaptured(path);
        }
    }

    /** Test hook: a video was recorded and saved at path. */
    public void deliverVideo(String path) {
        if (listener != null) {
            listener.videoCaptured(path);
        }
    }

    /**
     * Reports the files the camera saved.
     */
    public interface FilePathListener {

        void picCaptured(String path);

        void videoCaptured(String path);

        void cameraErr(String message);
    }
}
