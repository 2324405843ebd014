/*
 * Message carrying an integer count; id stays 0 unless assigned.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying.bean;

public class WebSocketWaitBean {

    public int id;
    public int count;

    public WebSocketWaitBean(int count) {
        this.count = count;
    }
}
