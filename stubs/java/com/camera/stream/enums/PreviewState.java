/*
 * Stand-in for com.camera.stream.enums.PreviewState, from a local camera-streaming module that is
 * not in this repository or any registry. The mode the streaming camera is in: default
 * (streaming preview), taking a picture, or recording a video.
 */
package com.camera.stream.enums;

public enum PreviewState {
    PREVIEW_DEFAULT,
    PREVIEW_PICTURE,
    PREVIEW_VIDEO
}
