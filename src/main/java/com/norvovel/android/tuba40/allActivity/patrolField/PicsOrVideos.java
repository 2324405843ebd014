package com.norvovel.android.tuba40.allActivity.patrolField;

import java.io.Serializable;

/**
 * One picture or video taken during a patrol. Fields are public, like the record that holds it.
 */
public class PicsOrVideos implements Serializable {

    public String createTime;
    /**
     * 0 for a picture, 1 for a video.
     */
    public int type;
    public String url;
}
