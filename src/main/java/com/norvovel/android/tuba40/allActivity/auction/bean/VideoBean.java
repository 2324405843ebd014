package com.norvovel.android.tuba40.allActivity.auction.bean;

/**
 * A video attached to an auction or a track point; media is the video's path or address.
 */
public class VideoBean {

    /**
     * A single string that may hold a path or an address; nothing here tells which.
     */
    private String media;

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }
}
