package com.norvovel.android.tuba40.allFragment.auction.bean;

import java.util.List;

/**
 * Auctions to show on the map, with the total count for the current filter.
 */
public class AuctionMapBean {

    /**
     * total arrives as a string, so it has to be parsed before any numeric use.
     */
    private String total;
    private List<AuctionMapListBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<AuctionMapListBean> getRows() {
        return rows;
    }

    public void setRows(List<AuctionMapListBean> rows) {
        this.rows = rows;
    }
}
