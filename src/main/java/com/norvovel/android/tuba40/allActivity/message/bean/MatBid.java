package com.norvovel.android.tuba40.allActivity.message.bean;

/**
 * A bid on a material demand, with its contract and the demand.
 */
public class MatBid {

    private MatContr contr;
    /**
     * This field is named matDemand, while CutBid uses demand.
     */
    private MatDemand matDemand;

    public MatContr getContr() {
        return contr;
    }

    public void setContr(MatContr contr) {
        this.contr = contr;
    }

    public MatDemand getMatDemand() {
        return matDemand;
    }

    public void setMatDemand(MatDemand matDemand) {
        this.matDemand = matDemand;
    }
}
