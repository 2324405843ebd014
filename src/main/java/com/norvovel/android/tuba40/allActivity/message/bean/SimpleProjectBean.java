/*
 * Holds a group-purchase project for display: service item and crop, a target quantity and the
 * quantity joined so far sharing one qtyUnit, a price with its unit, a picture link, an address
 * and the creation time. All values are strings, so comparing joinQty with targetQty needs both
 * parsed as numbers first; for example, targetQty "100" and joinQty "40" give 40 percent only
 * after parsing.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

/**
 * A group-purchase project as seen by the buyer, carried by the buyer-side group messages.
 */
public class SimpleProjectBean {

    private String serviceItem;
    private String crop;
    /**
     * Compared as text, "100" sorts before "40", so parse it before comparing it with joinQty.
     */
    private String targetQty;
    private String qtyUnit;
    private String joinQty;
    private String price;
    private String priceUnit;
    /**
     * A link string only; nothing here loads or checks it.
     */
    private String picUrl;
    private String addr;
    private String createTime;

    public String getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getTargetQty() {
        return targetQty;
    }

    public void setTargetQty(String targetQty) {
        this.targetQty = targetQty;
    }

    public String getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(String qtyUnit) {
        this.qtyUnit = qtyUnit;
    }

    public String getJoinQty() {
        return joinQty;
    }

    public void setJoinQty(String joinQty) {
        this.joinQty = joinQty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
