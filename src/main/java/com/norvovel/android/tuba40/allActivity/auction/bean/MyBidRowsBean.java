package com.norvovel.android.tuba40.allActivity.auction.bean;

/**
 * One of the user's bids on the my-bid list, with the auction's name and kind and the seller.
 */
public class MyBidRowsBean {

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
    /**
     * status and buyerStatus are separate raw strings, as in MyBidDetailsBean. The row has no
     * sellerStatus.
     */
    private String status;
    private String buyerStatus;
    /**
     * The seller already carries accid on the row.
     */
    private MyBidSellerBean seller;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBuyerStatus() {
        return buyerStatus;
    }

    public void setBuyerStatus(String buyerStatus) {
        this.buyerStatus = buyerStatus;
    }

    public MyBidSellerBean getSeller() {
        return seller;
    }

    public void setSeller(MyBidSellerBean seller) {
        this.seller = seller;
    }
}
