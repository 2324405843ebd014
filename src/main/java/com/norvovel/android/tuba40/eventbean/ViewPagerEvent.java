/*
 * Immutable event carrying the index of the page to switch to.
 */
package com.norvovel.android.tuba40.eventbean;

/**
 *  电子合同和竞价需求切换item
 */
public class ViewPagerEvent {
    private int item;
    public ViewPagerEvent(int item) {
        this.item = item;
    }

    public int getItem() {
        return item;
    }
}
