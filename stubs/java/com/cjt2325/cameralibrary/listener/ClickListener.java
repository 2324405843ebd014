/*
 * Stand-in for com.cjt2325.cameralibrary.listener.ClickListener (CJT2325 CameraView, not served;
 * the camera is a device, see JCameraView). Click on the camera screen's left or right button.
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {

    void onClick();
}
