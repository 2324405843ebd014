/*
 * Carries one weighing result: balance, gross, tare and net as strings, a plate number, a time
 * string, and an id plus a URL for each of gross and tare. The fields are package-private and
 * reached through getters and setters, except no, which only toString reads.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying.bean;

public class DryingWeightResult {

    /**
     * Has no getter or setter, so toString is the only method here that exposes it; it stays 0
     * unless code in this package assigns it.
     */
    long no;
    String balance;
    String gross;
    String tare;
    String net;
    String plateNumber;
    /**
     * Kept as a plain string; this class imposes no time format.
     */
    String sTime;
    /**
     * Gross and tare each get an id field and a URL field, and nothing here checks that an id
     * matches its URL.
     */
    String grossUrlId;
    String tareUrlId;
    String grossUrl;
    String tareUrl;

    public String getGrossUrl() {
        return grossUrl;
    }

    public void setGrossUrl(String grossUrl) {
        this.grossUrl = grossUrl;
    }

    public String getTareUrl() {
        return tareUrl;
    }

    public void setTareUrl(String tareUrl) {
        this.tareUrl = tareUrl;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getGross() {
        return gross;
    }

    public void setGross(String gross) {
        this.gross = gross;
    }

    public String getTare() {
        return tare;
    }

    public void setTare(String tare) {
        this.tare = tare;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getsTime() {
        return sTime;
    }

    public void setsTime(String sTime) {
        this.sTime = sTime;
    }

    public String getGrossUrlId() {
        return grossUrlId;
    }

    public void setGrossUrlId(String grossUrlId) {
        this.grossUrlId = grossUrlId;
    }

    public String getTareUrlId() {
        return tareUrlId;
    }

    public void setTareUrlId(String tareUrlId) {
        this.tareUrlId = tareUrlId;
    }

    /**
     * Quotes every string field; a null field is printed as 'null', and no is printed unquoted.
     */
    @Override
    public String toString() {
        return "DryingWeightResult{" +
                "no=" + no +
                ", balance='" + balance + '\'' +
                ", gross='" + gross + '\'' +
                ", tare='" + tare + '\'' +
                ", net='" + net + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", sTime='" + sTime + '\'' +
                ", grossUrlId='" + grossUrlId + '\'' +
                ", tareUrlId='" + tareUrlId + '\'' +
                ", grossUrl='" + grossUrl + '\'' +
                ", tareUrl='" + tareUrl + '\'' +
                '}';
    }
}
