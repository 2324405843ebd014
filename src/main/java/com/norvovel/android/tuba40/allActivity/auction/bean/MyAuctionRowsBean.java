/*
 * Holds one of the user's own auctions as plain fields with no logic. Each getter returns the
 * stored value and each setter overwrites it, so unset fields read as null. Compared with
 * AuctionListRowsBean, it has no seller, price unit, deposit, limit, distance or bid marker, and
 * it adds a status field.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

import java.util.List;

/**
 * One of the user's own auctions (sell offers) on the my-auction list.
 */
public class MyAuctionRowsBean {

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
     * Kept apart from quantity, and both are text. Nothing here checks that one is set when the
     * other is.
     */
    private String qtyUnit;
    private String startingPrice;
    private String addr;
    private String createTime;
    /**
     * Free text. No set of allowed values is enforced here, so any string passed to the setter is
     * kept.
     */
    private String status;
    /**
     * The bid count as a string. MyBidDetailsBean.AucSellBean holds the same counter as an int, so
     * moving a value between them needs a conversion.
     */
    private String bidNum;
    /**
     * Null, not empty, until set. The list is stored by reference, so later changes to the list
     * given to setNears show up through getNears.
     */
    private List<AuctionListNearsBean> nears;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBidNum() {
        return bidNum;
    }

    public void setBidNum(String bidNum) {
        this.bidNum = bidNum;
    }

    public List<AuctionListNearsBean> getNears() {
        return nears;
    }

    public void setNears(List<AuctionListNearsBean> nears) {
        this.nears = nears;
    }
}
