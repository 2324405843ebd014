/*
 * Plain mutable holder for one payment record, filled field by field through its setters and read
 * through its getters. No method checks or converts a value, so any String may be null, and number
 * and amount stay 0 and 0.0 until they are set.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

/**
 * One row of a group order's payment records, copied from the order detail's records for the list.
 */
public class PayRecordBean {

    private String id;
    private String code;
    /**
     * A primitive int that defaults to 0, so an unset number can't be told apart from an actual 0.
     */
    private int number;
    /**
     * A binary double, so a sum of several amounts can carry rounding error, for example 0.1 + 0.2
     * gives 0.30000000000000004; round it before display.
     */
    private double amount;
    private String status;
    private String descExpln;
    private String payTime;
    private String rejectExpln;
    private String rejectReason;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * WAIT_PAY, PAY_SUCC, PAY_FAIL or REJECT.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescExpln() {
        return descExpln;
    }

    public void setDescExpln(String descExpln) {
        this.descExpln = descExpln;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getRejectExpln() {
        return rejectExpln;
    }

    public void setRejectExpln(String rejectExpln) {
        this.rejectExpln = rejectExpln;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
