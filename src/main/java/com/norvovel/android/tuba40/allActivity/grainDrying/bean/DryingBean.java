/*
 * Holds a drying status string and a work id as public fields.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying.bean;

public class DryingBean {
    public String drying_status;
    public String workId;
}
