/*
 * Response wrapper that holds a rows list of MinePurchaseBidRowsBean; rows stays null until
 * setRows.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

import java.util.List;

public class MinePurchaseBidBean {


    private List<MinePurchaseBidRowsBean> rows;

    public List<MinePurchaseBidRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<MinePurchaseBidRowsBean> rows) {
        this.rows = rows;
    }

}
