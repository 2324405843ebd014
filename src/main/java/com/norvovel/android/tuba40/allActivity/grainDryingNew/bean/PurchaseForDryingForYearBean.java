package com.norvovel.android.tuba40.allActivity.grainDryingNew.bean;

import java.io.Serializable;

/**
 * 烘干  购买年费
 * <p>
 * mid	string	手机号	required
 * machId	string	设备id	required
 */

public class PurchaseForDryingForYearBean implements Serializable {
    public String mid;//string	手机号	required
    public String machId;//string	设备id	required
    /**
     * float although the presenter passes an int, so an amount of 3 goes out as 3.0.
     */
    public float amount;
}
