package com.norvovel.android.tuba40.eventbean;

/**
 * Filter chosen on the bidding page (service type and service item), posted to its list and map
 * children.
 */
public class SelectOptionsEventBean {

    /**
     * Both fields start null, so a receiver sees null for any filter the poster did not set.
     */
    private String serviceType;

    private String serviceItem;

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
}
