/*
 * Holds one camera's number, name, phone and viewing permission. Serializable lets Java
 * serialization write the whole object, since its fields are strings and a boolean.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.io.Serializable;

/**
 * A 4G camera whose live stream can be watched.
 */
public class LiveBroadcastDeviceInfoBean implements Serializable {

    private String cameraNo;
    private String name;
    private String mobile;
    /**
     * True when the member may watch it.
     */
    private boolean auth;

    public String getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * auth is a primitive, so a device whose permission was never set reads as false.
     */
    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }
}
