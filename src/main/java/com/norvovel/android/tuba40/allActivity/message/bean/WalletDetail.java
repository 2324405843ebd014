/*
 * Holds one wallet transaction as four plain strings with getters and setters; nothing is parsed
 * or checked, so every value keeps whatever text was set.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

/**
 * A wallet transaction carried by a WALLET_INCOME / WALLET_EXPEND message.
 */
public class WalletDetail {

    /**
     * IN for income, OUT for expense.
     */
    private String transType;
    /**
     * Kept as text, so any formatting or arithmetic on the amount is left to the code that reads
     * it.
     */
    private String amount;
    private String expln;
    private String createTime;

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
