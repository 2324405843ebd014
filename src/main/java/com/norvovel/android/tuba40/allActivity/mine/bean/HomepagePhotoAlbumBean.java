package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.List;

/**
 * One album of the homepage: its id, time, description and address, with the photo URLs and the
 * photo ids in the same order.
 */
public class HomepagePhotoAlbumBean {

    private String id;
    private String time;
    private String describe;
    private String address;
    /**
     * Photo addresses, index-aligned with photoId. Removing a photo must remove the same index
     * from both lists.
     */
    private List<String> mmList;
    private List<String> photoId;

    /**
     * Keeps both lists as passed, with no copy, so later changes by the caller show here.
     */
    public HomepagePhotoAlbumBean(String id, String time, String describe, String address,
                                  List<String> mmList, List<String> photoId) {
        this.id = id;
        this.time = time;
        this.describe = describe;
        this.address = address;
        this.mmList = mmList;
        this.photoId = photoId;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getDescribe() {
        return describe;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getMmList() {
        return mmList;
    }

    public List<String> getPhotoId() {
        return photoId;
    }
}
