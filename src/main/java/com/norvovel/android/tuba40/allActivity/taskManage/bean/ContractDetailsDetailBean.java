/*
 * Holds a contract's fields and hands them out through plain getters and setters. Every value
 * except the price lines, the instalments and the two party objects is a string, so amounts, dates
 * and flags must be parsed by whoever reads them. The setters store what they are given without
 * checks, and the getters return the held lists and objects themselves, not copies.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangBidPricesBean;

import java.util.List;

/**
 * Detail of a farm supply contract: the product and its price lines, delivery, pay mode and
 * instalments, the deposits of both sides and whether each side has signed (YES/NO) with the picture
 * of its signature.
 */
public class ContractDetailsDetailBean {

    private String id;
    /**
     * Raw status text; nothing in this class checks or maps its values.
     */
    private String status;
    private String category;
    private String name;
    private String expire;
    /**
     * Raw pay mode text; with the MANY_TIMES mode named in DividedsBean, divideds holds the
     * instalments.
     */
    private String payMode;
    /**
     * Has no initializer, so it stays null until setDivideds runs; a reader should handle null as
     * well as an empty list.
     */
    private List<DividedsBean> divideds;
    /**
     * The delivery window is two strings in whatever format they are set with; nothing here checks
     * that the start comes before the end.
     */
    private String deliverDateFrom;
    private String deliverDateTo;
    private String addr;
    /**
     * Price lines of type YangBidPricesBean from the taskManage fragment package.
     */
    private List<YangBidPricesBean> bidPrices;
    /**
     * totalQty, qtyUnit and totalAmount are text, so a caller that computes with them must parse
     * them and handle null or empty values.
     */
    private String totalQty;
    private String qtyUnit;
    private String totalAmount;
    /**
     * Additional contract terms.
     */
    private String addl;
    /**
     * Deposit the buyer pays.
     */
    private String demandDpst;
    /**
     * Status of the buyer's deposit, kept as raw text like bidDpstStatus is for the seller's
     * deposit.
     */
    private String demandDpstStatus;
    /**
     * Deposit the seller pays.
     */
    private String bidDpst;
    private String bidDpstStatus;
    /**
     * The signed flag is a string, so callers test it by text comparison rather than as a boolean;
     * buyerSignPic holds the matching signature picture.
     */
    private String buyerSigned;
    private String buyerSignPic;
    private String sellerSigned;
    private String sellerSignPic;
    /**
     * The two parties as YangBuyerBean and YangSellerBean; either one is null until it is set.
     */
    private YangBuyerBean buyer;
    private YangSellerBean seller;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    /**
     * Returns the held list itself, so a caller that changes it also changes this bean.
     */
    public List<DividedsBean> getDivideds() {
        return divideds;
    }

    public void setDivideds(List<DividedsBean> divideds) {
        this.divideds = divideds;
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

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Returns the held price list itself, not a copy.
     */
    public List<YangBidPricesBean> getBidPrices() {
        return bidPrices;
    }

    public void setBidPrices(List<YangBidPricesBean> bidPrices) {
        this.bidPrices = bidPrices;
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

    public String getAddl() {
        return addl;
    }

    public void setAddl(String addl) {
        this.addl = addl;
    }

    public String getDemandDpst() {
        return demandDpst;
    }

    public void setDemandDpst(String demandDpst) {
        this.demandDpst = demandDpst;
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

    public String getBidDpstStatus() {
        return bidDpstStatus;
    }

    public void setBidDpstStatus(String bidDpstStatus) {
        this.bidDpstStatus = bidDpstStatus;
    }

    public String getBuyerSigned() {
        return buyerSigned;
    }

    public void setBuyerSigned(String buyerSigned) {
        this.buyerSigned = buyerSigned;
    }

    public String getBuyerSignPic() {
        return buyerSignPic;
    }

    public void setBuyerSignPic(String buyerSignPic) {
        this.buyerSignPic = buyerSignPic;
    }

    public String getSellerSigned() {
        return sellerSigned;
    }

    public void setSellerSigned(String sellerSigned) {
        this.sellerSigned = sellerSigned;
    }

    public String getSellerSignPic() {
        return sellerSignPic;
    }

    public void setSellerSignPic(String sellerSignPic) {
        this.sellerSignPic = sellerSignPic;
    }

    public YangBuyerBean getBuyer() {
        return buyer;
    }

    public void setBuyer(YangBuyerBean buyer) {
        this.buyer = buyer;
    }

    public YangSellerBean getSeller() {
        return seller;
    }

    public void setSeller(YangSellerBean seller) {
        this.seller = seller;
    }
}
