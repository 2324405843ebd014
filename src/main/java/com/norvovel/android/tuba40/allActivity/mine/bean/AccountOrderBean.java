/*
 * Holds one page of wallet transactions as a list of rows. Each row carries an id, a transaction
 * type, an explanation, an amount and a creation time, all as plain strings. The class only stores
 * these values and does no parsing, checking or formatting.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.List;

/**
 * A page of wallet transactions.
 */
public class AccountOrderBean {

    /**
     * Stays null until setRows is called, because no empty list is created here, so code that
     * iterates a fresh instance needs a null check.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String id;
        private String transType;
        private String expln;
        /**
         * The amount is kept as text, so any sum or comparison must parse it first.
         */
        private String amount;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTransType() {
            return transType;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        public String getExpln() {
            return expln;
        }

        public void setExpln(String expln) {
            this.expln = expln;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
