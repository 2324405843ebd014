package com.norvovel.android.tuba40.allActivity.emergency.bean;

import java.util.List;

/**
 * A page of emergency demands, with the total count for the current query.
 */
public class MyEmergencyBean {

    /**
     * The total arrives as a string. A caller needing a number must parse it and handle null or
     * non-numeric values itself.
     */
    private String total;
    private List<MyEmergencyListBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<MyEmergencyListBean> getRows() {
        return rows;
    }

    public void setRows(List<MyEmergencyListBean> rows) {
        this.rows = rows;
    }
}
