package com.norvovel.android.tuba40.allFragment.taskManage.bean;

/**
 * One row of the quotation list: brand (pinpai), variety (pinzhong), specification (guige) and unit
 * price (danjia), all kept as the strings shown.
 */
public class QuotationListBean {
    private String pinpai;
    private String pinzhong;
    private String guige;
    private String danjia;

    /**
     * All four values are stored as given, with no parsing or null check, so a null or empty field
     * reaches the list unchanged.
     */
    public QuotationListBean(String pinpai, String pinzhong, String guige, String danjia) {
        this.pinpai = pinpai;
        this.pinzhong = pinzhong;
        this.guige = guige;
        this.danjia = danjia;
    }

    public String getPinpai() {
        return pinpai;
    }

    public String getPinzhong() {
        return pinzhong;
    }

    public String getGuige() {
        return guige;
    }

    public String getDanjia() {
        return danjia;
    }
}
