/*
 * Holds the contract part of a purchase bid response under a single contr field. ContrBean keeps
 * only String values: an id, payMode, and the demandDpst, demandDpstCode and demandDpstStatus trio
 * with its matching bid-side trio. It also carries demandId and bidId. Nothing is validated or
 * converted, and any field left unset stays null. Compared with AgreedBidServiceBean.ContrBean,
 * this class has three extra fields: id, payMode and demandId.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

public class AgreedBidPurchaseBean {

    /**
     * Null until setContr runs, so callers must check it before reading the nested values.
     */
    private ContrBean contr;

    public ContrBean getContr() {
        return contr;
    }

    public void setContr(ContrBean contr) {
        this.contr = contr;
    }

    /**
     * A static nested class, so it can be created and filled without an outer
     * AgreedBidPurchaseBean instance.
     */
    public static class ContrBean {

        /**
         * Stored as a String like every other field here, so no numeric parsing happens in this
         * class.
         */
        private String id;
        private String payMode;
        private String demandDpst;
        /**
         * The Dpst value, its code and its status are three separate strings, so one can be set
         * without the others.
         */
        private String demandDpstCode;
        private String demandDpstStatus;
        private String bidDpst;
        private String bidDpstCode;
        private String bidDpstStatus;
        /**
         * demandId and bidId sit at the end of the field list; the service-side ContrBean keeps
         * bidId but has no demandId.
         */
        private String demandId;
        private String bidId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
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

        public String getDemandId() {
            return demandId;
        }

        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        public String getBidId() {
            return bidId;
        }

        public void setBidId(String bidId) {
            this.bidId = bidId;
        }
    }
}
