package com.norvovel.android.tuba40.allActivity.grainDryingNew.bean;

/**
 * Request body for recording stock in or out. type is a plain int, so leaving it unset sends 0,
 * which means stock in.
 */
public class UpdateCropStockDataBean {

    /**
     * type	integer	0：入库， 1： 出库	required
     * machId	string	设备id	required
     * media	string	图片名称	required
     * stock	string	数量	required
     * cropName	string	品名	required
     */
    public int type;
    public String machId;
    public String media;
    public String stock;
    public String cropName;
}
