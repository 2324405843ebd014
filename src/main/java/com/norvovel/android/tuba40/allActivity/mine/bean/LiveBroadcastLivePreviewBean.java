package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * Reply of starting a live preview; clientId names the stream.
 */
public class LiveBroadcastLivePreviewBean {

    /**
     * Null until the reply sets it, so check it before using it to name the stream.
     */
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
