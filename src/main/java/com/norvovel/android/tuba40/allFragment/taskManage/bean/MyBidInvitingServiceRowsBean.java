/*
 * Holds one service demand row as strings plus a list of addresses, with no logic. The planned
 * dates, quantity and status are text, and nothing checks planDateFrom against planDateTo.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

import java.util.List;

/**
 * One of the user's service demands on the my-demand list.
 */
public class MyBidInvitingServiceRowsBean {

    private String crop;
    private String serviceItem;
    /**
     * quantity and qtyUnit are separate strings, as in the purchase row, so no unit conversion or
     * numeric check happens here.
     */
    private String quantity;
    private String qtyUnit;
    private String createTime;
    private String planDateFrom;
    private String planDateTo;
    /**
     * status is stored as given, and no set of values is enforced here.
     */
    private String status;
    /**
     * A list of YangAddrsBean rather than one address string as in the purchase row, so a demand
     * can carry several addresses. It stays null until setAddrs is called.
     */
    private List<YangAddrsBean> addrs;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPlanDateFrom() {
        return planDateFrom;
    }

    public void setPlanDateFrom(String planDateFrom) {
        this.planDateFrom = planDateFrom;
    }

    public String getPlanDateTo() {
        return planDateTo;
    }

    public void setPlanDateTo(String planDateTo) {
        this.planDateTo = planDateTo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<YangAddrsBean> getAddrs() {
        return addrs;
    }

    public void setAddrs(List<YangAddrsBean> addrs) {
        this.addrs = addrs;
    }
}
