/*
 * Wraps a list of the user's auction rows; rows stays null until setRows assigns it.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

import java.util.List;

public class MyAuctionListBean {

    private List<MyAuctionRowsBean> rows;

    public List<MyAuctionRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<MyAuctionRowsBean> rows) {
        this.rows = rows;
    }

}
