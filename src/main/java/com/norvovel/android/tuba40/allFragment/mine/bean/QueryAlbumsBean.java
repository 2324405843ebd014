package com.norvovel.android.tuba40.allFragment.mine.bean;

import java.util.List;

/**
 * A page of the member's photo album.
 */
public class QueryAlbumsBean {

    /**
     * The package's top-level RowsBean, not MyObtainEvalsBean.RowsBean.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }
}
