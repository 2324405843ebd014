package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

/**
 * One service item of the filter options (service type such as MACHINE or WORKER, and the item
 * name). select is the local state of the filter popup.
 */
public class CutServicesBean {

    private String serviceType;
    private String serviceItem;
    /**
     * select defaults to false, so every service item starts unchecked. It is local popup state
     * and is not part of the option itself.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
