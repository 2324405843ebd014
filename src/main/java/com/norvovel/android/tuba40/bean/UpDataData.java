package com.norvovel.android.tuba40.bean;

/**
 * Reply of the version check: the newest version name and the address of its APK.
 */
public class UpDataData {

    /**
     * Version name as text; nothing here parses or compares it.
     */
    private String currVersion;

    private String url;

    public String getCurrVersion() {
        return currVersion;
    }

    public void setCurrVersion(String currVersion) {
        this.currVersion = currVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
