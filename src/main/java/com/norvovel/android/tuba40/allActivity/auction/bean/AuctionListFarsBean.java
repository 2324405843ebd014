package com.norvovel.android.tuba40.allActivity.auction.bean;

/**
 * A distant picture of the goods (the field or the store) of an auction; only its url is used.
 */
public class AuctionListFarsBean {

    /**
     * Null unless set, so callers loading the picture must allow for a missing url.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
