package com.norvovel.android.tuba40.allFragment.taskManage.bean;

/**
 * The buyer who published a farm supply demand the user bid on.
 */
public class MinePurchaseBidRowsBuyerBean {

    /**
     * Both fields may be null, and headUrl is not checked in any way here.
     */
    private String headUrl;
    private String nickname;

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
}
