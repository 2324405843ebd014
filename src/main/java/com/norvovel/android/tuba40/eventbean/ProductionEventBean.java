package com.norvovel.android.tuba40.eventbean;

/**
 * Filter chosen in the production-service popups: type 1 is the product category, type 2 the
 * payment mode.
 */
public class ProductionEventBean {

    private String serviceType;

    private String serviceItem;

    /**
     * Says which popup the choice came from: 1 product category, 2 payment mode; stays 0 until
     * setType is called.
     */
    private int type;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
