/*
 * Stand-in for com.cjt2325.cameralibrary.listener.ErrorListener (CJT2325 CameraView, not served;
 * the camera is a device, see JCameraView).
 */
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
