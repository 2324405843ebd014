/*
 * Holds the agreed terms of a material bid: category, product name, crop, total quantity with its
 * unit, pay mode, a delivery date range and a delivery address. It follows MatDemand's terms,
 * naming the amount totalQty where the demand says quantity, and has no id of its own; MatBid
 * carries it next to the MatDemand it answers.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

/**
 * The contract of a material bid.
 */
public class MatContr {

    private String category;
    private String name;
    private String crop;
    /**
     * The amount as text, read together with qtyUnit and never parsed here.
     */
    private String totalQty;
    private String qtyUnit;
    private String payMode;
    /**
     * Both ends of the delivery range are separate strings, stored as given.
     */
    private String deliverDateFrom;
    private String deliverDateTo;
    private String addr;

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

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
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
