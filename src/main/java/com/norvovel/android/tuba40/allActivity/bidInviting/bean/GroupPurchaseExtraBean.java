/*
 * Holds a seller's base deposit and two lists of price items, main and extra, with each item
 * reduced to a single code. sellerBaseDeposit is a primitive double and reads 0.0 when never set.
 * The lists stay null until set and are returned without copying.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.util.List;

/**
 * Price items that can be offered for a service item, and the deposit a seller must pay.
 */
public class GroupPurchaseExtraBean {

    private double sellerBaseDeposit;
    private List<PriceItemBean> mainPriceItems;
    private List<PriceItemBean> extraPriceItems;

    public double getSellerBaseDeposit() {
        return sellerBaseDeposit;
    }

    public void setSellerBaseDeposit(double sellerBaseDeposit) {
        this.sellerBaseDeposit = sellerBaseDeposit;
    }

    public List<PriceItemBean> getMainPriceItems() {
        return mainPriceItems;
    }

    public void setMainPriceItems(List<PriceItemBean> mainPriceItems) {
        this.mainPriceItems = mainPriceItems;
    }

    public List<PriceItemBean> getExtraPriceItems() {
        return extraPriceItems;
    }

    public void setExtraPriceItems(List<PriceItemBean> extraPriceItems) {
        this.extraPriceItems = extraPriceItems;
    }

    /**
     * One price item, identified only by its code string.
     */
    public static class PriceItemBean {

        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
