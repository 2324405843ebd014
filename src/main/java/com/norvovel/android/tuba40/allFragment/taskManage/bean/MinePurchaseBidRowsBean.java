package com.norvovel.android.tuba40.allFragment.taskManage.bean;

/**
 * One of the user's bids on a farm supply demand: the demand's name and quantity, its buyer and
 * the user's own progress (WAIT_AGREE, AGREED, PAYED_DPST, SIGNED, EFFECTED ...).
 */
public class MinePurchaseBidRowsBean {

    private String name;
    /**
     * quantity is text paired with qtyUnit. Parse it before doing any arithmetic, and expect null
     * when it is unset.
     */
    private String quantity;
    private String qtyUnit;
    private String sellerStatus;
    private MinePurchaseBidRowsBuyerBean buyer;
    /**
     * bidId identifies the bid, and this row carries no separate id for the demand itself.
     */
    private String bidId;

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSellerStatus() {
        return sellerStatus;
    }

    public void setSellerStatus(String sellerStatus) {
        this.sellerStatus = sellerStatus;
    }

    public MinePurchaseBidRowsBuyerBean getBuyer() {
        return buyer;
    }

    public void setBuyer(MinePurchaseBidRowsBuyerBean buyer) {
        this.buyer = buyer;
    }
}
