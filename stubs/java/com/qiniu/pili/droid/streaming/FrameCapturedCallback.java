/*
 * Stand-in for com.qiniu.pili.droid.streaming.FrameCapturedCallback (Qiniu PLDroidMediaStreaming,
 * not served). Receives a frame taken from the camera preview.
 */
package com.qiniu.pili.droid.streaming;

import android.graphics.Bitmap;

public interface FrameCapturedCallback {

    void onFrameCaptured(Bitmap bitmap);
}
