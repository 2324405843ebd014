/*
 * Pairs an option string with a selected flag; both are set through the constructor and can be
 * changed afterwards through plain getters and setters.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

public class FarmerWorkTypeBena {
    String opt;
    /**
     * Mutable, so a holder can flip the selection in place.
     */
    boolean isSelectOpt;

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public boolean isSelectOpt() {
        return isSelectOpt;
    }

    public void setSelectOpt(boolean selectOpt) {
        isSelectOpt = selectOpt;
    }

    public FarmerWorkTypeBena(String opt, boolean isSelectOpt) {
        this.opt = opt;
        this.isSelectOpt = isSelectOpt;
    }
}
