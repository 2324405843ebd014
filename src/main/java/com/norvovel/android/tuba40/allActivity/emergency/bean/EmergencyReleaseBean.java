package com.norvovel.android.tuba40.allActivity.emergency.bean;

/**
 * One cell of the emergency release grid: the icon's drawable resource and its title.
 */
public class EmergencyReleaseBean {

    /**
     * Holds a drawable resource id, not image data. It only resolves against this app's resources.
     */
    private int img;
    private String title;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
