/*
 * Holds the payment parameters of one order as plain strings with getters and setters. It checks,
 * builds and signs nothing, so every value reaches the payment call exactly as it was set.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

/**
 * What the payment SDKs need to pay an order: payStr for Alipay, the app/partner/prepay fields for
 * WeChat Pay, and payNo to query the result afterwards.
 */
public class RequestPayBean {

    /**
     * All fields start null, and nothing here ties one field to another, so the WeChat fields can
     * be filled without payStr and payStr without them.
     */
    private String payNo;
    private String payStr;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packages;
    /**
     * The signature is held as received; it is not computed from, or checked against, the other
     * fields here.
     */
    private String sign;

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getPayStr() {
        return payStr;
    }

    public void setPayStr(String payStr) {
        this.payStr = payStr;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
