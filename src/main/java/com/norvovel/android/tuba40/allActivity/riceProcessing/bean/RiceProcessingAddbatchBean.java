/*
 * Holds the data returned after a new batch is created: the device, the batch name, the grain
 * details, the start time and the batch id.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing.bean;

public class RiceProcessingAddbatchBean {

    private Integer deviceId;
    private String batchName;
    private String grainSource;
    private String grainOrigin;
    private String grainVariety;
    private String startTime;
    private Integer batchId;

}
