package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.util.List;

/**
 * Request body for buying paid work types: who buys, the amount and the work types with counts.
 */
public class PurchaseForWorkTypesAllBean {

    public String mid;
    /**
     * A float amount cannot hold every decimal exactly, so a price with cents may be off in its
     * last digit.
     */
    public float amount;
    public List<PurchaseForWorkTypesBean> payCateTypes;
}
