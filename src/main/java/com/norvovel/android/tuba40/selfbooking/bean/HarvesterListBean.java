package com.norvovel.android.tuba40.selfbooking.bean;

/**
 * One service of the self-booking service picker (harvester or worker services), as title and
 * icon url.
 */
public class HarvesterListBean {

    /**
     * Both fields stay null until set; icon is a url as text and is not loaded here.
     */
    private String title;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
