/*
 * Holds two ratio values as strings, each read and written through a getter and setter named after
 * its field.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

public class YangRatioBean {

    /**
     * The fields stay in upper case and the accessor names repeat them exactly, so a rename must
     * change both.
     */
    private String MAT_DEMAND_BASE_DEPOSIT_RATIO;
    private String MAT_BID_BASE_DEPOSIT_RATIO;

    public String getMAT_DEMAND_BASE_DEPOSIT_RATIO() {
        return MAT_DEMAND_BASE_DEPOSIT_RATIO;
    }

    public void setMAT_DEMAND_BASE_DEPOSIT_RATIO(String MAT_DEMAND_BASE_DEPOSIT_RATIO) {
        this.MAT_DEMAND_BASE_DEPOSIT_RATIO = MAT_DEMAND_BASE_DEPOSIT_RATIO;
    }

    public String getMAT_BID_BASE_DEPOSIT_RATIO() {
        return MAT_BID_BASE_DEPOSIT_RATIO;
    }

    public void setMAT_BID_BASE_DEPOSIT_RATIO(String MAT_BID_BASE_DEPOSIT_RATIO) {
        this.MAT_BID_BASE_DEPOSIT_RATIO = MAT_BID_BASE_DEPOSIT_RATIO;
    }
}
