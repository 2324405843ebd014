/*
 * One processing batch of a device, as returned by the batch record query and shown by the three
 * record adapters; the grain fields and rateValue stay untyped Objects.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing.bean;

public class RiceProcessingBatchRecordBean {

    public int id;
    public int deviceId;
    public String batchName;
    public Object grainSource;
    public Object grainOrigin;
    public Object grainVariety;
    public double baselineWeight;
    public long startTime;
    public long endTime;
    public double flowWeight;
    public Object rateValue;
    public int status;
}
