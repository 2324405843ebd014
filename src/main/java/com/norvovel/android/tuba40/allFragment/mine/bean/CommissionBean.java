/*
 * Holds the member's commission figures as three ItemBean groups: one per bid kind (CUT_BID and
 * MAT_BID) and TOTAL. Each group splits its figures into the member's own, the subordinates', and
 * their sum. Every leaf value is a String, and every field is null when it was not filled in.
 */
package com.norvovel.android.tuba40.allFragment.mine.bean;

/**
 * The member's commission statistics for service bids, supply bids and in total.
 */
public class CommissionBean {

    /**
     * The upper-case field names are part of the data shape that the getters and setters expose,
     * so renaming them changes that shape.
     */
    private ItemBean CUT_BID;
    private ItemBean MAT_BID;
    private ItemBean TOTAL;

    public ItemBean getCUT_BID() {
        return CUT_BID;
    }

    public void setCUT_BID(ItemBean CUT_BID) {
        this.CUT_BID = CUT_BID;
    }

    public ItemBean getMAT_BID() {
        return MAT_BID;
    }

    public void setMAT_BID(ItemBean MAT_BID) {
        this.MAT_BID = MAT_BID;
    }

    public ItemBean getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(ItemBean TOTAL) {
        this.TOTAL = TOTAL;
    }

    /**
     * Figures of the member, of the member's subordinates and their sum.
     */
    public static class ItemBean {

        /**
         * Any of the three may be null, so callers reading getMy(), getSubordinate() or getSum()
         * need to check before descending.
         */
        private CountBean my;
        private CountBean subordinate;
        private CountBean sum;

        public CountBean getMy() {
            return my;
        }

        public void setMy(CountBean my) {
            this.my = my;
        }

        public CountBean getSubordinate() {
            return subordinate;
        }

        public void setSubordinate(CountBean subordinate) {
            this.subordinate = subordinate;
        }

        public CountBean getSum() {
            return sum;
        }

        public void setSum(CountBean sum) {
            this.sum = sum;
        }
    }

    public static class CountBean {

        /**
         * All three are kept as text. Callers that add or compare them must parse them and handle
         * null or non-numeric values themselves.
         */
        private String count;
        private String amount;
        private String commission;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }
    }
}
