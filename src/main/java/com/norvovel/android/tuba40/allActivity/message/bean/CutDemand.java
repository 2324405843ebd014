/*
 * Holds a machinery service demand: its id, the service item and crop, a quantity with its unit, a
 * planned date range and the list of work addresses. It has the same terms as CutContr plus the id
 * and the addresses, and its nested AddrsBean type is also what CutBid uses for its own address
 * list.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

import java.util.List;

/**
 * A machinery service demand.
 */
public class CutDemand {

    /**
     * Kept as a string, not a number, so compare ids with equals.
     */
    private String id;
    private String serviceItem;
    private String crop;
    private String quantity;
    private String qtyUnit;
    private String planDateFrom;
    private String planDateTo;
    private List<AddrsBean> addrs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public List<AddrsBean> getAddrs() {
        return addrs;
    }

    /**
     * Stores the given list itself; null is accepted, and getAddrs then returns null.
     */
    public void setAddrs(List<AddrsBean> addrs) {
        this.addrs = addrs;
    }

    /**
     * One work address.
     */
    public static class AddrsBean {

        /**
         * Free text of one address, null until set.
         */
        private String addr;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }
}
