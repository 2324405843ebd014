package com.norvovel.android.tuba40.allFragment.taskManage.bean;

/**
 * One of the user's bids on a service demand: the id of the bid, the demand's service item and
 * quantity, its buyer and the user's own progress.
 */
public class MineServiceBidRowsBean {

    private String bidId;
    private String serviceItem;
    /**
     * quantity is text paired with qtyUnit. Parse it before doing any arithmetic, and expect null
     * when it is unset.
     */
    private String quantity;
    private String qtyUnit;
    private String sellerStatus;
    /**
     * buyer may be null, so check it before reading its nickname or headUrl.
     */
    private MineServiceBidRowsBuyerBean buyer;

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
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

    public MineServiceBidRowsBuyerBean getBuyer() {
        return buyer;
    }

    public void setBuyer(MineServiceBidRowsBuyerBean buyer) {
        this.buyer = buyer;
    }
}
