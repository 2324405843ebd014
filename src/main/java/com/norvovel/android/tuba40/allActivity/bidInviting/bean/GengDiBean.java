/*
 * Holds one priced row: an id, a gendiCount, a price description and code, a group price, an old
 * price and a setting type. It implements Serializable so it can be passed as a single object.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.io.Serializable;

public class GengDiBean implements Serializable {

    private String id;
    private int gendiCount;
    private String priceDesc;
    private String priceCode;
    /**
     * The prices are stored as primitive doubles but exposed as Double. Unset prices read back as
     * 0.0, and passing a null Double to setGroupPrice or setOldPrice throws NullPointerException
     * on unboxing.
     */
    private double groupPrice;
    private double oldPrice;
    private String settingType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGendiCount() {
        return gendiCount;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setGendiCount(int gendiCount) {
        this.gendiCount = gendiCount;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public Double getGroupPrice() {
        return this.groupPrice;
    }

    public void setGroupPrice(Double price) {
        this.groupPrice = price;
    }

    public Double getOldPrice() {
        return this.oldPrice;
    }

    public void setOldPrice(Double price) {
        this.oldPrice = price;
    }

    public String getSettingType() {
        return this.settingType;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }
}
