/*
 * Holds an urgent hiring demand: the service item and crop, a quantity and a separate workload
 * each with its own unit, an offered price with its unit, a planned date range, per-address
 * quantities, an explanation text and an optional recorded description. Nested EmergDemandAddr
 * gives a quantity and unit for each address, and MediaBean carries the location of the recording.
 * Every value is a string and reads back null until set.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

import java.util.List;

/**
 * An urgent hiring demand.
 */
public class EmergDemandBean {

    private String serviceItem;
    /**
     * Demand-level amount in qtyUnit; each address carries its own quantity and unit, and this
     * class does not check that they add up to this one.
     */
    private String quantity;
    private String qtyUnit;
    private String crop;
    /**
     * A second measure, apart from quantity, read together with loadUnit.
     */
    private String workload;
    private String loadUnit;
    /**
     * Offered price as text, read together with priceUnit.
     */
    private String price;
    private String priceUnit;
    private String planDateFrom;
    private String planDateTo;
    private List<EmergDemandAddr> addrs;
    /**
     * Free explanation text, null until set.
     */
    private String expln;
    /**
     * The voice description, if any.
     */
    private MediaBean media;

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

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getWorkload() {
        return workload;
    }

    public void setWorkload(String workload) {
        this.workload = workload;
    }

    public String getLoadUnit() {
        return loadUnit;
    }

    public void setLoadUnit(String loadUnit) {
        this.loadUnit = loadUnit;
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

    public List<EmergDemandAddr> getAddrs() {
        return addrs;
    }

    public void setAddrs(List<EmergDemandAddr> addrs) {
        this.addrs = addrs;
    }

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public MediaBean getMedia() {
        return media;
    }

    /**
     * Passing null clears the media, which matches the case of a demand without a recording.
     */
    public void setMedia(MediaBean media) {
        this.media = media;
    }

    /**
     * One work address with its quantity.
     */
    public static class EmergDemandAddr {

        private String addr;
        private String quantity;
        private String qtyUnit;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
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
    }

    /**
     * A recorded description.
     */
    public static class MediaBean {

        /**
         * Location of the recording as a string; nothing here checks or fetches it.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
