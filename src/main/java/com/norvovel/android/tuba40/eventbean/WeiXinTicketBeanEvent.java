package com.norvovel.android.tuba40.eventbean;

/**
 * Posted by the WeChat login callback once the access token and openId are known; the login
 * screen forwards them to phone binding.
 */
public class WeiXinTicketBeanEvent {

    private String accessToken;

    private String openId;

    /**
     * Holds the values as given; nothing here checks them for null or empty.
     */
    public WeiXinTicketBeanEvent(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }
}
