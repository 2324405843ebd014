package com.norvovel.android.tuba40.allActivity.message.bean;

import java.util.List;

/**
 * A bid on a machinery service demand, with its contract, the demand and the work addresses.
 */
public class CutBid {

    /**
     * The contract and the demand each carry serviceItem, crop, quantity and plan dates, so read
     * them from the one meant.
     */
    private CutContr contr;
    private CutDemand demand;
    /**
     * This list reuses CutDemand.AddrsBean, the same shape as the demand's own addrs.
     */
    private List<CutDemand.AddrsBean> addrs;

    public CutContr getContr() {
        return contr;
    }

    public void setContr(CutContr contr) {
        this.contr = contr;
    }

    public CutDemand getDemand() {
        return demand;
    }

    public void setDemand(CutDemand demand) {
        this.demand = demand;
    }

    public List<CutDemand.AddrsBean> getAddrs() {
        return addrs;
    }

    public void setAddrs(List<CutDemand.AddrsBean> addrs) {
        this.addrs = addrs;
    }
}
