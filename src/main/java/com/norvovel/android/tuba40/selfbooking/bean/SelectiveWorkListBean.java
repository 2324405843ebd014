/*
 * Plain holder of one work order's values, with a getter and setter per field and no logic between
 * them. Every field is a String, so numbers, dates and coordinates stay as received text. Because
 * the class is Serializable, any field added later must itself be serializable, or passing the
 * entry that holds it fails.
 */
package com.norvovel.android.tuba40.selfbooking.bean;

import java.io.Serializable;

/**
 * One work order that can be chosen for self booking: crop, service item, quantity, price, planned
 * dates, the demand's voice note and explanation, and the work address. It is Serializable because
 * a time table entry carries it as its order into the arrangement screen.
 */
public class SelectiveWorkListBean implements Serializable {

    private String id;
    private String crop;
    private String item;
    /**
     * Quantity is text paired with qtyUnit; nothing here parses it, so any arithmetic must parse
     * it and cope with null or non-numeric text.
     */
    private String quantity;
    private String qtyUnit;
    /**
     * Price is likewise text, with its own unit in priceUnit, kept apart from the quantity's unit.
     */
    private String price;
    private String priceUnit;
    /**
     * Plan dates are stored as the strings received; neither their format nor the order of from
     * and to is checked here.
     */
    private String planDateFrom;
    private String planDateTo;
    /**
     * Url of the demand's voice note, empty when there is none.
     */
    private String demandAudio;
    private String demandExpln;
    /**
     * Province down to village, plus addr, make up the work address as separate parts; this class
     * never joins them.
     */
    private String province;
    private String city;
    private String area;
    private String town;
    private String village;
    private String addr;
    /**
     * Longitude and latitude are text too, so a map caller must parse them, and a null value stays
     * null.
     */
    private String lng;
    private String lat;

    /**
     * Getters and setters store and return the references as given, with no validation.
     */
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

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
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

    public String getDemandAudio() {
        return demandAudio;
    }

    public void setDemandAudio(String demandAudio) {
        this.demandAudio = demandAudio;
    }

    public String getDemandExpln() {
        return demandExpln;
    }

    public void setDemandExpln(String demandExpln) {
        this.demandExpln = demandExpln;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
