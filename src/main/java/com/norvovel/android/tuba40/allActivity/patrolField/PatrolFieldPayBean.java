package com.norvovel.android.tuba40.allActivity.patrolField;

/**
 * Request body of buying the yearly patrol service: the paying member, the station manager the
 * service is opened for, and the fee (AgentStatusBean.siteManagerMid and amount).
 */
public class PatrolFieldPayBean {

    /**
     * The logged-in member's id, set when pay is pressed.
     */
    private String mid;
    private String siteManagerMid;
    /**
     * Copied as is from AgentStatusBean.amount. Nothing here parses or checks it.
     */
    private String amount;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getSiteManagerMid() {
        return siteManagerMid;
    }

    public void setSiteManagerMid(String siteManagerMid) {
        this.siteManagerMid = siteManagerMid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
