/*
 * Builds the three network calls for a purchase quote: fetch its details, cancel it, and delete
 * it. Each call is taken from the Api singleton's service, passed through RxHelper.handleResult
 * and returned unsubscribed, so the presenter decides when the request runs.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class BidConfirmPurchaseModel implements BaseModel {
    /**
     * 获取采购报价详情
     */
    public Observable<OwnQuoteDetailsPurchaseBean> queryOwnQuoteDetailsPurchase(String quoteId) {
        // Nothing is sent until the returned Observable is subscribed.
        return Api.getInstance().service.queryOwnQuoteDetailsPurchase(quoteId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 撤销采购报价
     *
     * @param bidId 报价id
     * @param mid   用户id
     */
    public Observable<String> cancelQuotePurchase(String bidId, String mid) {
        return Api.getInstance().service.cancelQuotePurchase(bidId, mid)
                .compose(RxHelper.handleResult());
    }

    /**
     * 删除采购报价
     *
     * @param bidId 报价id
     * @param mid   用户id
     */
    public Observable<String> deleteQuotePurchase(String bidId, String mid) {
        return Api.getInstance().service.deleteQuotePurchase(bidId, mid)
                .compose(RxHelper.handleResult());
    }
}
