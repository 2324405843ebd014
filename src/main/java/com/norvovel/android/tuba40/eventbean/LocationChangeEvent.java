/*
 * Event whose flag tells which home section changed location, read through four checks.
 */
package com.norvovel.android.tuba40.eventbean;

/**
 * 首页定位地址切换后通知事件
 */
public class LocationChangeEvent {

    private String flag;

    public LocationChangeEvent(String flag) {
        this.flag = flag;
    }

    /**
     * The literal comes first in equals, so a null flag returns false; an unknown flag makes all
     * four checks false.
     */
    public boolean isReserve() {
        return "home_reserve".equals(flag);
    }

    public boolean isAuction() {
        return "home_auction".equals(flag);
    }

    public boolean isEmergency() {
        return "home_emergency".equals(flag);
    }

    public boolean isPurchase() {
        return "home_purchase".equals(flag);
    }

}
