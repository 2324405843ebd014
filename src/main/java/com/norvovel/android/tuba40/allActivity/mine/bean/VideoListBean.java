package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * One entry of the forensic video list: its title and the video file.
 */
public class VideoListBean {

    private String videoTitle;
    private String videoUrl;

    /**
     * Both values are fixed here. There are no setters, so a changed entry needs a new bean.
     */
    public VideoListBean(String videoTitle, String videoUrl) {
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
