/*
 * Response wrapper that holds a rows list of MyPurchaseAllBidRowsBean; rows stays null until
 * setRows.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

import java.util.List;

public class MyPurchaseAllBidBean {
    private List<MyPurchaseAllBidRowsBean> rows;

    public List<MyPurchaseAllBidRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<MyPurchaseAllBidRowsBean> rows) {
        this.rows = rows;
    }

}
