/*
 * Plain holder for an alert message: an id, an upMsgType and a nested InfoBean carrying the alert
 * flag and identifiers.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew.bean;

public class WebSocketDryingMachAlertConfig {

    public String id;
    public InfoBean info;
    public String upMsgType;

    public static class InfoBean {
        public boolean alert;
        public String deviceId;
        public String mid;
        public String moistureValue;
        public String towerId;
    }
}
