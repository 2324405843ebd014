package com.norvovel.android.tuba40.allFragment.mine.bean;

/**
 * A production service item offered to providers, with its service type (MACHINE or WORKER).
 */
public class CutServiceBean {

    /**
     * Kept as the raw string; a value other than MACHINE or WORKER is not rejected here.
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
