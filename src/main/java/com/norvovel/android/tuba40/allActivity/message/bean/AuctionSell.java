/*
 * Describes an auction lot for display: a name, the sale and storage kinds as code strings, a
 * starting price and a quantity each paired with its own unit string, an address and a list of
 * photo entries. All values are strings, so a price or quantity must be parsed before any
 * arithmetic, and any field left unset reads back as null.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

import java.util.List;

/**
 * An auction lot.
 */
public class AuctionSell {

    private String name;
    /**
     * ASSURE for a guaranteed sale.
     */
    private String auctionType;
    /**
     * STORE when the crop is already harvested.
     */
    private String storgeType;
    /**
     * Paired with priceUnit; the number and its unit are stored apart, so read them together.
     */
    private String startingPrice;
    private String priceUnit;
    /**
     * Paired with qtyUnit in the same way as the price.
     */
    private String quantity;
    private String qtyUnit;
    private String addr;
    /**
     * Close-up photos.
     */
    private List<NearsBean> nears;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuctionType() {
        return auctionType;
    }

    public void setAuctionType(String auctionType) {
        this.auctionType = auctionType;
    }

    public String getStorgeType() {
        return storgeType;
    }

    public void setStorgeType(String storgeType) {
        this.storgeType = storgeType;
    }

    public String getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(String startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(String qtyUnit) {
        this.qtyUnit = qtyUnit;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public List<NearsBean> getNears() {
        return nears;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getNears.
     */
    public void setNears(List<NearsBean> nears) {
        this.nears = nears;
    }

    /**
     * One photo.
     */
    public static class NearsBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
