/*
 * Keeps one banner item as three strings (an id, a brand label and an image URL), each stored and
 * returned unchanged with no default or check, so any may be null.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

/**
 * A new machine product shown in the home banner.
 */
public class MachineBannerBean {

    private String id;
    private String brand;
    private String thumbUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
