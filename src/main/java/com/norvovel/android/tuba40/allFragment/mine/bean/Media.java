package com.norvovel.android.tuba40.allFragment.mine.bean;

/**
 * One picture of a photo album entry: its id (used to delete it) and url.
 */
public class Media {

    /**
     * Both fields stay null when the response leaves them out.
     */
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
