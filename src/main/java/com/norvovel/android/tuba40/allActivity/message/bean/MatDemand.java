/*
 * Holds a material purchase demand: its id, category code, product name, crop, quantity with its
 * unit, pay mode code, a delivery date range and a delivery address. Category and pay mode are
 * plain strings, so any value can be stored; no enum restricts them to the codes named on the
 * fields. Every field reads back null until set.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

/**
 * A material (fertilizer or pesticide) purchase demand.
 */
public class MatDemand {

    /**
     * MatContr carries no id field, so only the demand side of a material bid holds one.
     */
    private String id;
    /**
     * FERTILIZER or PESTICIDE.
     */
    private String category;
    private String name;
    private String crop;
    /**
     * Amount as text in qtyUnit; MatContr names its amount totalQty instead.
     */
    private String quantity;
    private String qtyUnit;
    /**
     * REACH_PAY pays in full on delivery.
     */
    private String payMode;
    private String deliverDateFrom;
    private String deliverDateTo;
    /**
     * A single address string, unlike CutDemand, which keeps a list of addresses.
     */
    private String addr;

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
