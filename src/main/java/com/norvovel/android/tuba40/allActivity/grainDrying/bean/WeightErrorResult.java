/*
 * Wraps an integer error type that is set in the constructor and only read afterwards.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying.bean;

public class WeightErrorResult {
    int type;

    public int getType() {
        return type;
    }

    public WeightErrorResult(int type) {
        this.type = type;
    }
}
