/*
 * Immutable event carrying the id of the bid that just succeeded, fixed at construction.
 */
package com.norvovel.android.tuba40.eventbean;

/**
 * 服务供应商投标成功后抛出事件
 */
public class ServiceBidSucEvent {

    private String bidId;

    public ServiceBidSucEvent(String bidId) {
        this.bidId = bidId;
    }

    public String getBidId() {
        return bidId;
    }

}
