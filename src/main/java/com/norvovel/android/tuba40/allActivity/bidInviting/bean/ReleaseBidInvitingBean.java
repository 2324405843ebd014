package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

/**
 * One bookable service on the release screen: its icon resource and its name.
 */
public class ReleaseBidInvitingBean {

    /**
     * An int resource id, not a path, so the icon has to exist among the app's resources.
     */
    private int img;
    private String title;

    public ReleaseBidInvitingBean(int img, String title) {
        this.img = img;
        this.title = title;
    }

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
