/*
 * Holds the agreed terms of a machinery service bid: service item, crop, quantity with its unit,
 * and a planned date range given as two strings. All fields are text and null until set, and the
 * two ends of the range are stored independently of each other.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

/**
 * The contract of a machinery service bid.
 */
public class CutContr {

    private String serviceItem;
    private String crop;
    /**
     * The amount as text, read together with qtyUnit; nothing here parses or validates it.
     */
    private String quantity;
    private String qtyUnit;
    private String planDateFrom;
    private String planDateTo;

    public String getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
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
}
