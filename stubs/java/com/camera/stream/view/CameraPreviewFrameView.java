/*
 * Stand-in for com.camera.stream.view.CameraPreviewFrameView, from a local camera-streaming module
 * that is not in this repository or any registry. The camera is a device, so this is a plain
 * GLSurfaceView (what the Qiniu streaming manager draws into) that keeps the camera handed to it
 * and draws nothing.
 */
package com.camera.stream.view;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class CameraPreviewFrameView extends GLSurfaceView {

    private Camera camera;

    public CameraPreviewFrameView(Context context) {
        super(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The camera that records into this view's surface. */
    public void initCamera(Camera camera) {
        this.camera = camera;
    }
}
