/*
 * Wraps a list of detail rows under a rows property; getRows returns null until setRows runs.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

import java.util.List;

public class AuctionDetailFrgBean {

    private List<AuctionDetailFrgRowsBean> rows;

    public List<AuctionDetailFrgRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<AuctionDetailFrgRowsBean> rows) {
        this.rows = rows;
    }
}
