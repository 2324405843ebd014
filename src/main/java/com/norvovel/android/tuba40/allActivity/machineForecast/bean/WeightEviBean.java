/*
 * Holds one page of weighing evidence as a total count and a list of rows, each row keeping its
 * record as a raw string that callers parse themselves.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

import java.util.List;

/**
 * A page of weighing evidence records; each row carries its record as JSON text.
 */
public class WeightEviBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * Left as plain text and null until set; nothing here parses it.
         */
        private String jsonMsg;

        public String getJsonMsg() {
            return jsonMsg;
        }

        public void setJsonMsg(String jsonMsg) {
            this.jsonMsg = jsonMsg;
        }
    }
}
