package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

/**
 * One paid work type in a purchase request: the plant category it belongs to, the work type and
 * how many are bought, all as text. Fields are public, like the request that holds it.
 */
public class PurchaseForWorkTypesBean {

    public String cate;
    public String type;
    /**
     * Count is text here, while WorkPaidTypesBean holds its count as an int.
     */
    public String count;
}
