/*
 * Holds the contract of one bid as strings plus the seller, with no logic. Amounts, quantities and
 * dates are text, so totalAmount is taken as given rather than computed from totalQty. The seller
 * is a YangSellerBean, the same type MyPurchaseAllBidRowsBean uses for its own seller.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangSellerBean;

/**
 * Contract of a bid on the user's farm supply demand: pay mode (REACH_PAY or MANY_TIMES), totals,
 * delivery dates, the buyer's deposit with its payment code, and the seller as a fallback for a bid
 * without one.
 */
public class MyPurchaseAllBidContrBean {

    private String id;
    private String bidId;
    /**
     * Free text: nothing rejects a pay mode outside the two named in the class comment.
     */
    private String payMode;
    private String totalQty;
    private String qtyUnit;
    /**
     * totalQty and totalAmount are strings, so no arithmetic or range check is done on them here.
     */
    private String totalAmount;
    private String deliverDateFrom;
    private String deliverDateTo;
    /**
     * demandDpst, demandDpstCode and demandDpstStatus are three independent strings. Nothing here
     * keeps the status consistent with whether a code is present.
     */
    private String demandDpst;
    private String demandDpstCode;
    /**
     * Nothing in this class chooses between this seller and the enclosing row's seller. That
     * choice is left to readers, and either one can be null.
     */
    private YangSellerBean seller;
    private String demandDpstStatus;

    public String getDemandDpstStatus() {
        return demandDpstStatus;
    }

    public void setDemandDpstStatus(String demandDpstStatus) {
        this.demandDpstStatus = demandDpstStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(String qtyUnit) {
        this.qtyUnit = qtyUnit;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDeliverDateFrom() {
        return deliverDateFrom;
    }

    public void setDeliverDateFrom(String deliverDateFrom) {
        this.deliverDateFrom = deliverDateFrom;
    }

    public String getDeliverDateTo() {
        return deliverDateTo;
    }

    public void setDeliverDateTo(String deliverDateTo) {
        this.deliverDateTo = deliverDateTo;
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

    public YangSellerBean getSeller() {
        return seller;
    }

    public void setSeller(YangSellerBean seller) {
        this.seller = seller;
    }
}
