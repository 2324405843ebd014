/*
 * Stand-in for com.qiniu.pili.droid.streaming.StreamingState (Qiniu PLDroidMediaStreaming, not
 * served). The states the streaming manager reports to StreamingStateChangedListener; the
 * callers switch over all of these.
 */
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    PREPARING,
    READY,
    CONNECTING,
    STREAMING,
    SHUTDOWN,
    IOERROR,
    OPEN_CAMERA_FAIL,
    DISCONNECTED,
    TORCH_INFO
}
