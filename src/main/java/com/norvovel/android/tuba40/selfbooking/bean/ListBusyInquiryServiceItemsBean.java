package com.norvovel.android.tuba40.selfbooking.bean;

/**
 * One machine of a self-booking provider on the list; only its type is shown.
 */
public class ListBusyInquiryServiceItemsBean {

    /**
     * Same shape as QueryMapServicerHarvestersBean, but not Parcelable.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
