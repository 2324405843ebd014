/*
 * Holds the full detail of a quote on a service demand: its own terms, the demand, the contract,
 * the addresses, the extras and two separate progress trails, one per side. It is a plain getter
 * and setter bean, not a Parcelable, so it cannot be put into an Intent or Bundle as it is, unlike
 * the purchase contract and demand beans. All state is set from outside and returned by reference,
 * with no checks and no derived values.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;

import java.util.List;

/**
 * Detail of a quote on a service demand, with the demand, the contract and each side's progress.
 */
public class OwnQuoteDetailsServiceBean {

    private String id;
    private String code;
    /**
     * The quote status is free text. This class neither restricts it to a set of values nor
     * defaults it, so an unset status reads as null.
     */
    private String status;
    private String openMode;
    private String price;
    private String priceUnit;
    private String quantity;
    private String qtyUnit;
    private String expln;
    /**
     * The buyer's and the seller's progress are tracked separately, so the screens can show each
     * side's state independently of the overall status above.
     */
    private String buyerStatus;
    private String sellerStatus;
    /**
     * Kept as text rather than a boolean. Callers compare the string, and null means it was never
     * set.
     */
    private String buyerEvaled;
    private String sellerEvaled;
    /**
     * Both timestamps are stored as received strings and are never converted or compared here.
     */
    private String createTime;
    private String updateTime;
    private YangMediaBean media;
    private YangSellerBean seller;
    private YangDemandBean demand;
    /**
     * May be null when no contract was set. Callers must check it before reading deposits or the
     * contract seller.
     */
    private OwnQuoteDetailsServiceContrBean contr;
    private List<YangAddrsBean> addrs;
    private List<YangBidExtrasBean> bidExtras;
    /**
     * The two trails are separate lists of TaskTraceBean, one per side of the deal, and either may
     * be null.
     */
    private List<TaskTraceBean> buyerFlows;
    private List<TaskTraceBean> sellerFlows;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOpenMode() {
        return openMode;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(String qtyUnit) {
        this.qtyUnit = qtyUnit;
    }

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getBuyerStatus() {
        return buyerStatus;
    }

    public void setBuyerStatus(String buyerStatus) {
        this.buyerStatus = buyerStatus;
    }

    public String getSellerStatus() {
        return sellerStatus;
    }

    public void setSellerStatus(String sellerStatus) {
        this.sellerStatus = sellerStatus;
    }

    public String getBuyerEvaled() {
        return buyerEvaled;
    }

    public void setBuyerEvaled(String buyerEvaled) {
        this.buyerEvaled = buyerEvaled;
    }

    public String getSellerEvaled() {
        return sellerEvaled;
    }

    public void setSellerEvaled(String sellerEvaled) {
        this.sellerEvaled = sellerEvaled;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public YangMediaBean getMedia() {
        return media;
    }

    public void setMedia(YangMediaBean media) {
        this.media = media;
    }

    public YangSellerBean getSeller() {
        return seller;
    }

    public void setSeller(YangSellerBean seller) {
        this.seller = seller;
    }

    public YangDemandBean getDemand() {
        return demand;
    }

    public void setDemand(YangDemandBean demand) {
        this.demand = demand;
    }

    public OwnQuoteDetailsServiceContrBean getContr() {
        return contr;
    }

    public void setContr(OwnQuoteDetailsServiceContrBean contr) {
        this.contr = contr;
    }

    public List<YangAddrsBean> getAddrs() {
        return addrs;
    }

    public void setAddrs(List<YangAddrsBean> addrs) {
        this.addrs = addrs;
    }

    public List<YangBidExtrasBean> getBidExtras() {
        return bidExtras;
    }

    public void setBidExtras(List<YangBidExtrasBean> bidExtras) {
        this.bidExtras = bidExtras;
    }

    /**
     * Returns the list itself, not a copy, so a caller that adds or removes entries changes this
     * bean's state directly.
     */
    public List<TaskTraceBean> getBuyerFlows() {
        return buyerFlows;
    }

    public void setBuyerFlows(List<TaskTraceBean> buyerFlows) {
        this.buyerFlows = buyerFlows;
    }

    public List<TaskTraceBean> getSellerFlows() {
        return sellerFlows;
    }

    public void setSellerFlows(List<TaskTraceBean> sellerFlows) {
        this.sellerFlows = sellerFlows;
    }
}
