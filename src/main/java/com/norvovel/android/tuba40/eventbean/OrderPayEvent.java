package com.norvovel.android.tuba40.eventbean;

/**
 * Result of a payment, posted after the pay screen or the WeChat pay callback finishes. The flag
 * names what was paid ("pay_service_margin", "pay_auction_margin", ...) or the WeChat outcome
 * ("pay_wx_succ", "pay_wx_error").
 */
public class OrderPayEvent {

    private String flag;

    /**
     * Set only here, with no setter, so each payment result posts a new event.
     */
    public OrderPayEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
