package com.norvovel.android.tuba40.selfbooking.bean;

import java.util.List;

/**
 * A page of service providers with their busy days, for self booking.
 */
public class ListBusyInquiryBean {

    /**
     * Null until set, so check it before iterating.
     */
    private List<ListBusyInquiryRowsBean> rows;

    public List<ListBusyInquiryRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<ListBusyInquiryRowsBean> rows) {
        this.rows = rows;
    }
}
