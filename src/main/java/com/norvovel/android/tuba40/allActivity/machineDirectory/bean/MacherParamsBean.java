package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

/**
 * Parameters of the driver level features; pvgExpire is the end of the trial period.
 */
public class MacherParamsBean {

    /**
     * Kept as the sent text; parse it before comparing it with the current time.
     */
    private String pvgExpire;

    public String getPvgExpire() {
        return pvgExpire;
    }

    public void setPvgExpire(String pvgExpire) {
        this.pvgExpire = pvgExpire;
    }
}
