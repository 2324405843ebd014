/*
 * Holds one photo album entry, with its id, creation time, explanation text, address and a list of
 * Media. QueryAlbumsBean's rows hold these entries.
 */
package com.norvovel.android.tuba40.allFragment.mine.bean;

import java.util.List;

/**
 * One entry of the member's photo album: when and where it was posted, its text and pictures.
 */
public class RowsBean {

    private String id;
    private String createTime;
    private String expln;
    private String addr;
    /**
     * May be null when no pictures were set; each Media carries its own id separately from this
     * entry's id.
     */
    private List<Media> medias;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }
}
