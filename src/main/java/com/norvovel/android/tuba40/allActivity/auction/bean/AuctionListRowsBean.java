/*
 * Holds one row of the auction list as plain fields. Each getter returns its field as stored and
 * each setter replaces it, with no parsing, checks or defaults, so unset fields read as null.
 * Compared with AuctionDetailsBean, it adds an id, a quantity unit, a distance and a fuller
 * seller. It carries only the near pictures and has no audio, video, far pictures or explanation.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

import java.util.List;

/**
 * One auction (sell offer) on the auction list. Counters arrive as strings and are parsed by the
 * list.
 */
public class AuctionListRowsBean {

    /**
     * AuctionDetailsBean has no id field, so of the two beans only this row carries the auction's
     * id.
     */
    private String id;
    private String name;
    /**
     * ASSURE (guaranteed sale) or UNASSURE.
     */
    private String auctionType;
    /**
     * STORE (already harvested and stored) or FIELD.
     */
    private String storgeType;
    private String quantity;
    /**
     * Kept apart from quantity, and both are text. AuctionDetailsBean has no matching unit field.
     */
    private String qtyUnit;
    private String startingPrice;
    private String priceUnit;
    private String deposit;
    private String guarNum;
    /**
     * YES when the number of bidders is limited.
     */
    private String isLimit;
    private String bidLimit;
    private String bidNum;
    private String addr;
    /**
     * Text, like the counters. Nothing here checks its format or converts it to a number.
     */
    private String distance;
    private String createTime;
    /**
     * An AuctionListSellerBean, which is fuller than the id-only AuctionDetailsBean.SellerBean. It
     * is null until set, so any seller field read through it needs a null check.
     */
    private AuctionListSellerBean seller;
    /**
     * Holds only the close-up pictures, because this row has no fars list. It is null, not an
     * empty list, until set.
     */
    private List<AuctionListNearsBean> nears;
    /**
     * The current user's bid on the auction, null while there is none. Only its presence is read,
     * so its shape is left open.
     */
    private Object auctionBuy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getGuarNum() {
        return guarNum;
    }

    public void setGuarNum(String guarNum) {
        this.guarNum = guarNum;
    }

    public String getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(String isLimit) {
        this.isLimit = isLimit;
    }

    public String getBidLimit() {
        return bidLimit;
    }

    public void setBidLimit(String bidLimit) {
        this.bidLimit = bidLimit;
    }

    public String getBidNum() {
        return bidNum;
    }

    public void setBidNum(String bidNum) {
        this.bidNum = bidNum;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public AuctionListSellerBean getSeller() {
        return seller;
    }

    public void setSeller(AuctionListSellerBean seller) {
        this.seller = seller;
    }

    public List<AuctionListNearsBean> getNears() {
        return nears;
    }

    public void setNears(List<AuctionListNearsBean> nears) {
        this.nears = nears;
    }

    public Object getAuctionBuy() {
        return auctionBuy;
    }

    /**
     * Accepts any object, including null. Because the type is Object, the shape of the value is
     * never checked on the way in.
     */
    public void setAuctionBuy(Object auctionBuy) {
        this.auctionBuy = auctionBuy;
    }
}
