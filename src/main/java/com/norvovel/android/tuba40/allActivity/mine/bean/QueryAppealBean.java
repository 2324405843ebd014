/*
 * Wraps one page of appeals as a list of rows; the list stays null until it is set.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.List;

/**
 * A page of the member's appeals.
 */
public class QueryAppealBean {

    private List<QueryAppealRowsBean> rows;

    public List<QueryAppealRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<QueryAppealRowsBean> rows) {
        this.rows = rows;
    }
}
