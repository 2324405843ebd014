package com.norvovel.android.tuba40.allFragment.farmerDirectory.bean;

import java.util.List;

/**
 * A page of farmers of the farmer directory.
 */
public class FarmerDirectoryBean {

    /**
     * One entry per farmer on this page.
     */
    private List<FarmerDirectoryListBean> rows;

    public List<FarmerDirectoryListBean> getRows() {
        return rows;
    }

    public void setRows(List<FarmerDirectoryListBean> rows) {
        this.rows = rows;
    }
}
