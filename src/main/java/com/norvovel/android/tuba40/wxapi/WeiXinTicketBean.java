package com.norvovel.android.tuba40.wxapi;

import java.io.Serializable;

/**
 * The WeChat sign-in result (access token and open id) handed to the phone binding screen as a
 * Serializable extra.
 */
public class WeiXinTicketBean implements Serializable {

    /**
     * Field names are part of the serialized extra; both stay null until set.
     */
    private String accessToken;
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
