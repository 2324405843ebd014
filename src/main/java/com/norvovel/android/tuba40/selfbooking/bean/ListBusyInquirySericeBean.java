/*
 * Holds three text values about a provider: the head picture url, the nickname and the mobile
 * number. No checks are made. Each getter returns what its setter last stored, or null before any
 * set.
 */
package com.norvovel.android.tuba40.selfbooking.bean;

/**
 * The member who offers a self-booking service on the list.
 */
public class ListBusyInquirySericeBean {

    private String headUrl;
    private String nickname;
    private String mobile;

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
}
