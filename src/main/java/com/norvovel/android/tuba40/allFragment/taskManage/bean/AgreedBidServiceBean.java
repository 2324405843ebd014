/*
 * Wraps the contract part returned when a service bid is agreed, which the presenter hands to
 * agreedBidServiceSuc. ContrBean has seven String fields: bidId plus the demand-side and bid-side
 * Dpst value, code and status. All of them stay null until set. It has no id, payMode or demandId,
 * unlike the purchase variant.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

public class AgreedBidServiceBean {

    /**
     * Null until set, so reading getContr().getBidId() needs a null check first.
     */
    private ContrBean contr;

    public ContrBean getContr() {
        return contr;
    }

    public void setContr(ContrBean contr) {
        this.contr = contr;
    }

    /**
     * Static, so instances need no enclosing AgreedBidServiceBean.
     */
    public static class ContrBean {

        private String bidId;
        /**
         * The demand-side group is demandDpst, demandDpstCode and demandDpstStatus.
         */
        private String demandDpst;
        private String demandDpstCode;
        private String demandDpstStatus;
        /**
         * The bid-side group mirrors the demand-side group one to one, with the same three names
         * under a bid prefix.
         */
        private String bidDpst;
        private String bidDpstCode;
        private String bidDpstStatus;

        public String getBidId() {
            return bidId;
        }

        public void setBidId(String bidId) {
            this.bidId = bidId;
        }

        public String getDemandDpst() {
            return demandDpst;
        }

        public void setDemandDpst(String demandDpst) {
            this.demandDpst = demandDpst;
        }

        public String getDemandDpstCode() {
            return demandDpstCode;
        }

        public void setDemandDpstCode(String demandDpstCode) {
            this.demandDpstCode = demandDpstCode;
        }

        public String getDemandDpstStatus() {
            return demandDpstStatus;
        }

        public void setDemandDpstStatus(String demandDpstStatus) {
            this.demandDpstStatus = demandDpstStatus;
        }

        public String getBidDpst() {
            return bidDpst;
        }

        public void setBidDpst(String bidDpst) {
            this.bidDpst = bidDpst;
        }

        public String getBidDpstCode() {
            return bidDpstCode;
        }

        public void setBidDpstCode(String bidDpstCode) {
            this.bidDpstCode = bidDpstCode;
        }

        public String getBidDpstStatus() {
            return bidDpstStatus;
        }

        public void setBidDpstStatus(String bidDpstStatus) {
            this.bidDpstStatus = bidDpstStatus;
        }
    }
}
