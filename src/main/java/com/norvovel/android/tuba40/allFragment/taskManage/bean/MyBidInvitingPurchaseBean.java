/*
 * Response wrapper that holds a rows list of MyBidInvitingPurchaseRowsBean; rows stays null until
 * setRows runs.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

import java.util.List;

public class MyBidInvitingPurchaseBean {


    private List<MyBidInvitingPurchaseRowsBean> rows;

    public List<MyBidInvitingPurchaseRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<MyBidInvitingPurchaseRowsBean> rows) {
        this.rows = rows;
    }

}
