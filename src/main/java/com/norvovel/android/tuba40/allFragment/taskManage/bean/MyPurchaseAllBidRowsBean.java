/*
 * Holds one bid on a demand as plain data with no logic: status strings for the bid and each side,
 * the seller, price lines, an optional contract and the buyer's flow steps. Because
 * MyPurchaseAllBidContrBean also nests a YangSellerBean, a seller can appear both on the row and
 * inside contr.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangSellerBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;

import java.util.List;

/**
 * One bid on the user's farm supply demand: its seller, price lines, contract and both sides'
 * progress.
 */
public class MyPurchaseAllBidRowsBean {

    private String id;
    private String createTime;
    /**
     * status, buyerStatus and sellerStatus are three separate strings, and setting one leaves the
     * others unchanged. Readers pick the one for the side they show.
     */
    private String status;
    private String buyerStatus;
    private String sellerStatus;
    private YangSellerBean seller;
    /**
     * Stays null until set. A bid can hold several price lines, and nothing here sums or orders
     * them.
     */
    private List<YangBidPricesBean> bidPrices;
    /**
     * Null until setContr is called, so a row without a contract needs a null check before its pay
     * mode or deposit is read.
     */
    private MyPurchaseAllBidContrBean contr;
    /**
     * The steps are kept in the order the list gives them, and the list stays null until
     * setBuyerFlows is called.
     */
    private List<TaskTraceBean> buyerFlows;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public YangSellerBean getSeller() {
        return seller;
    }

    public void setSeller(YangSellerBean seller) {
        this.seller = seller;
    }

    public List<YangBidPricesBean> getBidPrices() {
        return bidPrices;
    }

    public void setBidPrices(List<YangBidPricesBean> bidPrices) {
        this.bidPrices = bidPrices;
    }

    public MyPurchaseAllBidContrBean getContr() {
        return contr;
    }

    public void setContr(MyPurchaseAllBidContrBean contr) {
        this.contr = contr;
    }

    public List<TaskTraceBean> getBuyerFlows() {
        return buyerFlows;
    }

    public void setBuyerFlows(List<TaskTraceBean> buyerFlows) {
        this.buyerFlows = buyerFlows;
    }
}
