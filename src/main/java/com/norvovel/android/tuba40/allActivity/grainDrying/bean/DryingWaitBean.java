/*
 * Holds a single count, kept as a string, in one public field.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying.bean;

public class DryingWaitBean {
    public String count;
}
