/*
 * Holds the result of a quote price query: a ratio object and a list of bid prices. The class
 * comment shows the expected data shape, with ratio as an object of named numbers and prices as an
 * array of price, time and account entries. The field names match those keys.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangBidPricesBean;

import java.util.List;

public class QueryQuotePriceBean {

    /**
     * ratio : {"f40f12f16":35,"f40f8f12f16":65}
     * prices : [{"price":1.1,"createTime":"2020-06-12","accountId":"2"},{"price":1.2,"createTime":"2020-06-12","accountId":"3"},{"price":1.1,"createTime":"2020-06-12","accountId":"4"},{"price":1.2,"createTime":"2020-06-12","accountId":"5"},{"price":1.1,"createTime":"2020-06-12","accountId":"6"},{"price":1.2,"createTime":"2020-06-12","accountId":"7"},{"price":1.3,"createTime":"2020-06-12","accountId":"8"}]
     */

    private YangRatioBean ratio;
    /**
     * Stays null until setPrices is called, so readers must handle a null list.
     */
    private List<YangBidPricesBean> prices;

    public YangRatioBean getRatio() {
        return ratio;
    }

    public void setRatio(YangRatioBean ratio) {
        this.ratio = ratio;
    }

    public List<YangBidPricesBean> getPrices() {
        return prices;
    }

    public void setPrices(List<YangBidPricesBean> prices) {
        this.prices = prices;
    }

}
