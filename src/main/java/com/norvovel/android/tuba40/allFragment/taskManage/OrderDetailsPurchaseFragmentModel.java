package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyPurchaseAllBidBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class OrderDetailsPurchaseFragmentModel implements BaseModel {

    /**
     * Loads the quote for the given user and quote id; each method returns an unwrapped result
     * stream.
     */
    public Observable<MyPurchaseAllBidBean> purchaseQuote(String userId, String quoteId) {
        return Api.getInstance().service.purchaseQuote(userId, quoteId)
                .compose(RxHelper.handleResult());
    }

    public Observable<AgreedBidPurchaseBean> agreedBidPurchase(String userId, String quoteId) {
        return Api.getInstance().service.agreedBidPurchase(userId, quoteId)
                .compose(RxHelper.handleResult());
    }

    /**
     * Cancel and delete answer only with a string, which the presenter never reads.
     */
    public Observable<String> cancelQuotePurchase(String userId, String quoteId) {
        return Api.getInstance().service.cancelQuotePurchase(userId, quoteId)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> deleteQuotePurchase(String userId, String quoteId) {
        return Api.getInstance().service.deleteQuotePurchase(userId, quoteId)
                .compose(RxHelper.handleResult());
    }

}
