/*
 * Stand-in for com.qiniu.pili.droid.streaming.AVCodecType (Qiniu PLDroidMediaStreaming, not
 * served). Which encoders the streaming manager uses; the code only uses software encoding.
 */
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC
}
