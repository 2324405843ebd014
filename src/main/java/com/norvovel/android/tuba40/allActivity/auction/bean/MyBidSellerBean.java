package com.norvovel.android.tuba40.allActivity.auction.bean;

/**
 * The seller of the auction the user bid on. accid is the seller's chat account id; isStation is
 * the station flag handed on to HomepageActivity.
 */
public class MyBidSellerBean {

    private String id;
    /**
     * accid and id are distinct values. Use accid for chat and id for everything else; never pass
     * one in place of the other.
     */
    private String accid;
    private String headUrl;
    private String nickname;
    private String mobile;
    /**
     * A string flag like the others, not a boolean.
     */
    private String isStation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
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
