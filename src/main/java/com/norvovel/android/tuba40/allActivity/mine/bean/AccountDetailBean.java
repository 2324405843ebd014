/*
 * Plain holder for one wallet transaction whose five fields are all strings, read and written only
 * through getters and setters.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * Detail of one wallet transaction.
 */
public class AccountDetailBean {

    /**
     * Every field is null until its setter runs, and none is checked or converted, so amount and
     * createTime must be parsed by whoever needs numbers or times.
     */
    private String transType;
    private String accType;
    private String account;
    private String amount;
    private String createTime;

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
