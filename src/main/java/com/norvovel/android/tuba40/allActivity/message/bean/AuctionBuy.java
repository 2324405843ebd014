package com.norvovel.android.tuba40.allActivity.message.bean;

/**
 * A bid on an auction lot.
 */
public class AuctionBuy {

    /**
     * This is the lot the bid was placed on.
     */
    private AuctionSell aucSell;

    public AuctionSell getAucSell() {
        return aucSell;
    }

    public void setAucSell(AuctionSell aucSell) {
        this.aucSell = aucSell;
    }
}
