package com.torvelio.base.network;

import java.io.Serializable;
import java.util.List;

/**
 * One page of results: the rows of this page and the total number of rows.
 */
public class PagerResult<T> implements Serializable {
    /**
     * The total arrives as text, so callers must parse it before comparing it with row counts.
     */
    private String total;
    private List<T> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
