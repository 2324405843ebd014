/*
 * Holds the detail response for one device group: the group name and root id, the id and index of
 * the current device, the full detail of that device, and a summary row for each device in the
 * group.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing.bean;

import java.util.List;

public class RiceProcessingDetailBean {

    public String companyGroup;
    public int rootId;
    public int currentDeviceId;
    public int currentIndex;
    public DeviceDetail deviceDetail;
    public List<DeviceData> devices;


    /**
     * Holds the fuller view of the current device, with annual and current batch flow, the current
     * batch's name and start time, and its grain details.
     */
    public static class DeviceDetail {

        public int deviceId;
        public String mac;
        public double annualTotalFlow;
        public String currentBatchName;
        public double currentBatchFlow;
        public String currentBatchStartTime;
        public Object grainSource;
        public Object grainOrigin;
        public Object grainVariety;
        public String deviceFunction;
        public String expireTime;
    }

    /**
     * Holds the summary entry for each device in the group, with its rate label and untyped rate
     * value, current flow, status code and status text, and a selection flag.
     */
    public static class DeviceData {

        public int id;
        public String deviceFunction;
        public String mac;
        public String rateLabel;
        public Object rateValue;
        public double currentFlow;
        public int deviceStatus;
        public String deviceStatusText;
        public boolean isSelect;
    }
}
