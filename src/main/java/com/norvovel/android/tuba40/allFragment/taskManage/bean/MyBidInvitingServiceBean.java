/*
 * Response wrapper that holds a rows list of MyBidInvitingServiceRowsBean; rows stays null until
 * setRows runs.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

import java.util.List;

public class MyBidInvitingServiceBean {


    private List<MyBidInvitingServiceRowsBean> rows;

    public List<MyBidInvitingServiceRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<MyBidInvitingServiceRowsBean> rows) {
        this.rows = rows;
    }

}
