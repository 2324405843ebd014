package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

/**
 * One option of a filter popup: its title, the service type it stands for, and whether it is the
 * selected one.
 */
public class ServiceTypeBean {

    private String title;
    private String serviceType;
    private boolean isSelect;

    /**
     * Leaves every field at its default: title and serviceType null, isSelect false.
     */
    public ServiceTypeBean() {
    }

    /**
     * serviceType stays null here; set it separately for options that stand for a type.
     */
    public ServiceTypeBean(String title, boolean isSelect) {
        this.title = title;
        this.isSelect = isSelect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
