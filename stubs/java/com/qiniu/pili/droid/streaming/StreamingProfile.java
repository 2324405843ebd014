/*
 * Stand-in for com.qiniu.pili.droid.streaming.StreamingProfile (Qiniu PLDroidMediaStreaming, not
 * served). The encoding settings and publish address of a stream; a fluent settings holder.
 */
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {

    private int videoQuality;
    private int audioQuality;
    private int encodingSizeLevel;
    private EncoderRCModes encoderRCMode;
    private ENCODING_ORIENTATION encodingOrientation;
    private URI publishUrl;

    public StreamingProfile setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public StreamingProfile setAudioQuality(int audioQuality) {
        this.audioQuality = audioQuality;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int encodingSizeLevel) {
        this.encodingSizeLevel = encodingSizeLevel;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes encoderRCMode) {
        this.encoderRCMode = encoderRCMode;
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION encodingOrientation) {
        this.encodingOrientation = encodingOrientation;
        return this;
    }

    /** The RTMP address to publish to; a malformed address is a URISyntaxException. */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        this.publishUrl = new URI(url);
        return this;
    }

    /** Rate control: favour picture quality or steady bit rate. */
    public enum EncoderRCModes {
        /**
         * Only QUALITY_PRIORITY here; the SDK also has BITRATE_PRIORITY.
         */
        QUALITY_PRIORITY
    }

    /** Orientation the stream is encoded in. */
    public enum ENCODING_ORIENTATION {
        /**
         * Only PORT here; the SDK also has LAND.
         */
        PORT
    }
}
