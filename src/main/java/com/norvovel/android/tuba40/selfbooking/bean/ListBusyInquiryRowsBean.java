/*
 * Describes one busy-inquiry row: an int capability, a distance kept as text, a member bean and a
 * list of service-item beans. All state is plain fields behind getters and setters, with no checks
 * on values.
 */
package com.norvovel.android.tuba40.selfbooking.bean;

import java.util.List;

public class ListBusyInquiryRowsBean {

    private int capability;
    private String distance;
    private List<ListBusyInquiryServiceItemsBean> harvesters;
    private ListBusyInquirySericeBean member;

    public ListBusyInquirySericeBean getMember() {
        return member;
    }

    public void setMember(ListBusyInquirySericeBean member) {
        this.member = member;
    }

    public int getCapability() {
        return capability;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * This getter and its setter read and write the field named harvesters, so both names refer to
     * the same list.
     */
    public List<ListBusyInquiryServiceItemsBean> getServiceItems() {
        return harvesters;
    }

    public void setServiceItems(List<ListBusyInquiryServiceItemsBean> harvesters) {
        this.harvesters = harvesters;
    }

}
