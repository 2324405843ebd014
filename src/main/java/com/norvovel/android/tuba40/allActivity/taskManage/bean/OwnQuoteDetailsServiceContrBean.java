package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * Contract of a service quote: the deposits both sides owe, with their payment codes and states
 * (WAIT_PAY, PAY_SUCC, PAY_FAIL ...). The seller stands in for the quote's own seller when that is
 * missing.
 */
public class OwnQuoteDetailsServiceContrBean {

    /**
     * Deposit the buyer (demand side) pays.
     */
    private String demandDpst;
    /**
     * Payment code and state for the buyer's deposit. The seller's deposit has its own pair below,
     * and nothing here keeps the two in step.
     */
    private String demandDpstCode;
    private String demandDpstStatus;
    /**
     * Deposit the seller (bid side) pays.
     */
    private String bidDpst;
    /**
     * Amounts are kept as text and states as free strings; nothing here checks a state against
     * WAIT_PAY, PAY_SUCC or PAY_FAIL.
     */
    private String bidDpstCode;
    private String bidDpstStatus;
    private YangSellerBean seller;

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

    public YangSellerBean getSeller() {
        return seller;
    }

    public void setSeller(YangSellerBean seller) {
        this.seller = seller;
    }
}
