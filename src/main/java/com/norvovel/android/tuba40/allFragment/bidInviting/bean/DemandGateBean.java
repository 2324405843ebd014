package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

import java.util.List;

/**
 * A page of service demands for the map and list, with the total count of the current filter.
 */
public class DemandGateBean {

    /**
     * total arrives as a string, so it has to be parsed before any numeric use.
     */
    private String total;
    private List<DemandGateRowsBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DemandGateRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<DemandGateRowsBean> rows) {
        this.rows = rows;
    }
}
