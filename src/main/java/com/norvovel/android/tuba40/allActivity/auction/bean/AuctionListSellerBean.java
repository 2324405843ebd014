/*
 * Plain holder of a list seller's id, avatar address, nickname, phone and station flag. Getters
 * return what the setters stored, and any field never set reads as null.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

/**
 * The seller of an auction on the auction list. isStation is the station flag handed on to
 * HomepageActivity.
 */
public class AuctionListSellerBean {

    private String id;
    private String headUrl;
    private String nickname;
    private String mobile;
    /**
     * A string, not a boolean. Nothing here checks or converts its value, so any text the setter
     * gets is kept as is.
     */
    private String isStation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIsStation() {
        return isStation;
    }

    public void setIsStation(String isStation) {
        this.isStation = isStation;
    }
}
