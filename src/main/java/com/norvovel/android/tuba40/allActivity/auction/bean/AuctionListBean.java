/*
 * Wraps a list of auction rows as rows; getRows returns null until setRows is called.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

import java.util.List;

public class AuctionListBean {

    private List<AuctionListRowsBean> rows;

    public List<AuctionListRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<AuctionListRowsBean> rows) {
        this.rows = rows;
    }
}
