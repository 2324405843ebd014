/*
 * Pairs a list of customer machine rows with an Attach object of summary values for the same
 * result. Each row carries a nickname, mobile, address, fee type and fee, all as strings. Nothing
 * here computes the Attach values from the rows, so they are kept exactly as set and need not
 * match the rows of any one page.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.List;

/**
 * The machines of an agent's customers, with the totals of people and fees.
 */
public class AgentMachineInfo {

    /**
     * Null until setAttach is called, so code that reads p_count or f_sum must check this
     * reference first.
     */
    private Attach attach;
    private List<Info> rows;

    public Attach getAttach() {
        return attach;
    }

    public void setAttach(Attach attach) {
        this.attach = attach;
    }

    public List<Info> getRows() {
        return rows;
    }

    public void setRows(List<Info> rows) {
        this.rows = rows;
    }

    public static class Attach {

        /**
         * Both summary values are strings as received and must be parsed before any arithmetic.
         */
        private String p_count;
        private String f_sum;

        public String getP_count() {
            return p_count;
        }

        public void setP_count(String p_count) {
            this.p_count = p_count;
        }

        public String getF_sum() {
            return f_sum;
        }

        public void setF_sum(String f_sum) {
            this.f_sum = f_sum;
        }
    }

    public static class Info {

        private String nickname;
        private String mobile;
        private String address;
        /**
         * feeType and fee are separate strings, and nothing in this class links them or checks one
         * against the other.
         */
        private String feeType;
        private String fee;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFeeType() {
            return feeType;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }
    }
}
