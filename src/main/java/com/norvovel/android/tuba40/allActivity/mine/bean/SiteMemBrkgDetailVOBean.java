/*
 * Wraps one page of commission rows for a single station member. Each RowsBean covers one period
 * from dateFrom to dateTo, with the business amount and the commission earned on it. rows stays
 * null until set.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.List;

/**
 * A page of the commissions earned on one station member.
 */
public class SiteMemBrkgDetailVOBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String dateFrom;
        private String dateTo;
        /**
         * bizAmount and brkgAmount are kept as text, so a caller must parse them before doing any
         * arithmetic and must handle text that is not a number.
         */
        private String bizAmount;
        private String brkgAmount;

        public String getDateFrom() {
            return dateFrom;
        }

        public void setDateFrom(String dateFrom) {
            this.dateFrom = dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }

        public void setDateTo(String dateTo) {
            this.dateTo = dateTo;
        }

        public String getBizAmount() {
            return bizAmount;
        }

        public void setBizAmount(String bizAmount) {
            this.bizAmount = bizAmount;
        }

        public String getBrkgAmount() {
            return brkgAmount;
        }

        public void setBrkgAmount(String brkgAmount) {
            this.brkgAmount = brkgAmount;
        }
    }
}
