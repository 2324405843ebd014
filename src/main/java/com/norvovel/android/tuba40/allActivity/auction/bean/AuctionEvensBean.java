package com.norvovel.android.tuba40.allActivity.auction.bean;

/**
 * EventBus event posted after a bid on an auction changes state; flag names the change
 * ("agreed" or "clinch").
 */
public class AuctionEvensBean {

    private String flag;

    /**
     * The flag is set only here and has no setter, so a posted event keeps it.
     */
    public AuctionEvensBean(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
