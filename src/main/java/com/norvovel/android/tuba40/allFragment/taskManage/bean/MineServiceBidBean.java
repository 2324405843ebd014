/*
 * Response wrapper that holds a rows list of MineServiceBidRowsBean; rows stays null until
 * setRows.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

import java.util.List;

public class MineServiceBidBean {


    private List<MineServiceBidRowsBean> rows;

    public List<MineServiceBidRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<MineServiceBidRowsBean> rows) {
        this.rows = rows;
    }

}
