package com.norvovel.android.tuba40.selfbooking.bean;

import java.util.List;

/**
 * A page of work (service items) that can be chosen for self booking.
 */
public class SelectiveWorkBean {

    /**
     * Null until set, so check it before iterating.
     */
    private List<SelectiveWorkListBean> rows;

    public List<SelectiveWorkListBean> getRows() {
        return rows;
    }

    public void setRows(List<SelectiveWorkListBean> rows) {
        this.rows = rows;
    }
}
