/*
 * Stand-in for com.cjt2325.cameralibrary.listener.JCameraListener (CJT2325 CameraView, not
 * served; the camera is a device, see JCameraView). Reports a taken picture or recorded video.
 */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
