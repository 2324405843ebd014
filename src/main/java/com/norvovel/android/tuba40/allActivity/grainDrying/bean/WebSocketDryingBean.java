/*
 * Weight message with public gross, tare, net, balance and bizAttr fields. It is built from raw
 * strings, from gross alone, or by copying a DryingWeightBean.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying.bean;

public class WebSocketDryingBean {

    public int id;
    public String gross;
    public String tare;
    public String balance;
    public String net;
    public String bizAttr;


    public WebSocketDryingBean(String gross, String tare, String net, String balance, String bizAttr) {
        this.gross = gross;
        this.tare = tare;
        this.net = net;
        this.balance = balance;
        this.bizAttr = bizAttr;
    }

    /**
     * Every field except gross keeps its default.
     */
    public WebSocketDryingBean(String gross) {
        this.gross = gross;

    }

    /**
     * Copies gross, tare, balance and net only; id stays 0 and bizAttr stays null.
     */
    public WebSocketDryingBean(DryingWeightBean beans){
        this.gross=beans.getGross();
        this.tare=beans.getTare();
        this.balance=beans.balance;
        this.net=beans.getNet();
    }
}
