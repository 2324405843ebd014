package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

import java.util.List;

/**
 * The per-pass prices of a tillage forecast; only price_list is serialized and sent as "priceStr".
 */
public class SelectPriceJsonBean {

    /**
     * Only setters are given here, so the list is filled in and then read through serialization,
     * not through getters.
     */
    private List<PriceListBean> price_list;

    public List<PriceListBean> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(List<PriceListBean> price_list) {
        this.price_list = price_list;
    }

    /**
     * One pass: category ONCE, TWOTIMES or THREETIMES, its price and unit.
     */
    public static class PriceListBean {

        /**
         * These fields have no getters, so they are set and then only serialized.
         */
        private String category;
        private String price;
        private String unit;

        public void setCategory(String category) {
            this.category = category;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
