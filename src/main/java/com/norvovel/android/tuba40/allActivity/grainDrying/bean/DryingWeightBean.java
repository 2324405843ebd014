package com.norvovel.android.tuba40.allActivity.grainDrying.bean;

/**
 * Weighing result of a grain delivery: gross, tare and net weight and the balance, as text.
 */
public class DryingWeightBean {

    private String gross;
    private String tare;
    private String net;
    /**
     * All four values are text as received. net is not worked out from gross and tare here.
     */
    public String balance;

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
}
