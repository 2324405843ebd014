/*
 * Holds one demand row as plain strings with no logic. Quantity, dates and status are kept as
 * text, so any number or date handling, such as comparing deliverDateFrom with deliverDateTo, is
 * left to the reader.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

/**
 * One of the user's farm supply demands (category FERTILIZER or pesticide) on the my-demand list.
 */
public class MyBidInvitingPurchaseRowsBean {

    /**
     * Free text: values outside those named in the class comment are stored as given.
     */
    private String category;
    private String name;
    /**
     * Kept as a string, not a number, so "20" and "20.0" stay distinct and a non-numeric value is
     * not rejected.
     */
    private String quantity;
    private String qtyUnit;
    private String createTime;
    /**
     * status and payMode are stored as given, and no set of values is enforced here.
     */
    private String status;
    private String payMode;
    /**
     * The two delivery dates are independent strings; nothing checks that the start is not after
     * the end.
     */
    private String deliverDateFrom;
    private String deliverDateTo;
    private String addr;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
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
}
