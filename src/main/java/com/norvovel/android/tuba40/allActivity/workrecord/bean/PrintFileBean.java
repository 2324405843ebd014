package com.norvovel.android.tuba40.allActivity.workrecord.bean;

import java.util.List;

/**
 * Urls of the files generated for printing work records.
 */
public class PrintFileBean {

    /**
     * Null until setRows is called. The list is stored as passed in.
     */
    private List<String> rows;

    public List<String> getRows() {
        return rows;
    }

    public void setRows(List<String> rows) {
        this.rows = rows;
    }
}
