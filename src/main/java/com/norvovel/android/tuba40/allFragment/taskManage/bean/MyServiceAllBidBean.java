/*
 * Rows wrapper that the presenter passes unchanged to both serviceNotAgreedQuoteSuc and
 * serviceNotNotAgreedQuoteSuc.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

import java.util.List;

public class MyServiceAllBidBean {


    private List<MyServiceAllBidRowsBean> rows;

    public List<MyServiceAllBidRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<MyServiceAllBidRowsBean> rows) {
        this.rows = rows;
    }

}
