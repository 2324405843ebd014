/*
 * Holds the member's wallet balance and the WeChat and Alipay accounts bound to it, all read and
 * written through plain accessors.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * The member's wallet: balance and the bound WeChat and Alipay accounts.
 */
public class WalletBean {

    /**
     * The balance is a double, so it is 0.0 when absent and any sum of balances is subject to
     * binary rounding.
     */
    private double remain;
    private String wxAcc;
    private String wxNick;
    private String aliAcc;

    public double getRemain() {
        return remain;
    }

    public void setRemain(double remain) {
        this.remain = remain;
    }

    public String getWxAcc() {
        return wxAcc;
    }

    public void setWxAcc(String wxAcc) {
        this.wxAcc = wxAcc;
    }

    public String getWxNick() {
        return wxNick;
    }

    public void setWxNick(String wxNick) {
        this.wxNick = wxNick;
    }

    public String getAliAcc() {
        return aliAcc;
    }

    public void setAliAcc(String aliAcc) {
        this.aliAcc = aliAcc;
    }
}
