/*
 * Stand-in for com.qiniu.pili.droid.streaming.CameraStreamingSetting (Qiniu PLDroidMediaStreaming,
 * not served). The camera settings of a stream; a fluent settings holder.
 */
package com.qiniu.pili.droid.streaming;

public class CameraStreamingSetting {

    private int reqCameraId;
    private boolean continuousFocusModeEnabled;
    private PREVIEW_SIZE_LEVEL cameraPrvSizeLevel;
    private PREVIEW_SIZE_RATIO cameraPrvSizeRatio;

    /** Camera.CameraInfo.CAMERA_FACING_* to open. */
    public CameraStreamingSetting setCameraId(int cameraId) {
        this.reqCameraId = cameraId;
        return this;
    }

    public int getReqCameraId() {
        return reqCameraId;
    }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
        this.continuousFocusModeEnabled = enabled;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        this.cameraPrvSizeLevel = level;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        this.cameraPrvSizeRatio = ratio;
        return this;
    }

    /** Size class of the camera preview. */
    public enum PREVIEW_SIZE_LEVEL {
        /**
         * Only SMALL here; the SDK's level also has MEDIUM and LARGE.
         */
        SMALL
    }

    /** Aspect ratio of the camera preview. */
    public enum PREVIEW_SIZE_RATIO {
        RATIO_16_9
    }
}
