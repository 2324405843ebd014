/*
 * Holds four int counters with plain getters and setters and no Parcelable or Serializable
 * support.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

public class WaitOperationBean {

    /**
     * No constructor sets these counters, so each reads as Java's default 0 until its setter runs.
     */
    private int waitEvale;
    private int waitPay;
    private int applyPay;
    private int waitInspect;

    public void setWaitEvale(int waitEvale) {
        this.waitEvale = waitEvale;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    public void setApplyPay(int applyPay) {
        this.applyPay = applyPay;
    }

    public void setWaitInspect(int waitInspect) {
        this.waitInspect = waitInspect;
    }

    public int getWaitEvale() {
        return waitEvale;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public int getApplyPay() {
        return applyPay;
    }

    public int getWaitInspect() {
        return waitInspect;
    }
}
