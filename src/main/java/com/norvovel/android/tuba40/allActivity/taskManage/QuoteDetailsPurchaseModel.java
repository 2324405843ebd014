/*
 * Builds one Observable per quote request. Each is taken from the Api service and passed through
 * RxHelper.handleResult, so callers receive it typed as the bean or as a String.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * Network calls for the seller's own purchase quote: its details, settlement, cancel and delete.
 */
public class QuoteDetailsPurchaseModel implements BaseModel {

    /**
     * 获取采购报价详情
     */
    public Observable<OwnQuoteDetailsPurchaseBean> queryOwnQuoteDetailsPurchase(String quoteId) {
        // Nothing subscribes here; QuoteDetailsPurchasePresenter subscribes to the returned
        // Observable and handles both its result and its error.
        return Api.getInstance().service.queryOwnQuoteDetailsPurchase(quoteId)
                .compose(RxHelper.<OwnQuoteDetailsPurchaseBean>handleResult());
    }

    /**
     * 确认收款(结算)
     *
     * @param bidId 报价id
     * @param mid   用户id
     */
    public Observable<String> settlement(String bidId, String mid) {
        return Api.getInstance().service.settlement(bidId, mid)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 取消报价
     */
    public Observable<String> cancelQuotePurchase(String bidId, String mid) {
        // Cancel and delete take the same bid id and user id pair as settlement and differ only in
        // the service method they call.
        return Api.getInstance().service.cancelQuotePurchase(bidId, mid)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 删除报价
     */
    public Observable<String> deleteQuotePurchase(String bidId, String mid) {
        return Api.getInstance().service.deleteQuotePurchase(bidId, mid)
                .compose(RxHelper.<String>handleResult());
    }
}
