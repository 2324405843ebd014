package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.io.Serializable;

/**
 * The member's live stream allowance; deviceTime is the free watching time left this month, in
 * seconds, as text.
 */
public class LiveBroadcastBaseInfoBean implements Serializable {

    /**
     * Parse before use; "3600" means one hour left this month.
     */
    private String deviceTime;

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }
}
