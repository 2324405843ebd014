/*
 * Wraps a list of bid rows as rows; getRows returns null until set.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

import java.util.List;

public class MyBidBean {

    private List<MyBidRowsBean> rows;

    public List<MyBidRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<MyBidRowsBean> rows) {
        this.rows = rows;
    }

}
