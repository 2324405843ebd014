package com.norvovel.android.tuba40.eventbean;

/**
 * Total of unread messages, posted whenever the cached websocket message summary changes; the
 * tabs show it on their message badge.
 */
public class MsgTotalEvent {

    private int sum;

    /**
     * Set only here, with no setter, so a posted total never changes.
     */
    public MsgTotalEvent(int sum) {
        this.sum = sum;
    }

    public int getSum() {
        return sum;
    }
}
