/*
 * Wraps four API calls for a purchase demand's quotes: listing them from a url the caller
 * supplies, and agreeing to, cancelling or deleting one quote by bid id and mid. Each call goes
 * through the shared Api instance and is composed with RxHelper.handleResult before it is
 * returned. Agreeing yields an AgreedBidPurchaseBean, while cancel and delete yield a String.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyPurchaseAllBidBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class OrderDetailsPurchaseFragmentModel implements BaseModel {

    /**
     * Loads the quotes of the given demand from the given url; each method returns an unwrapped
     * result stream.
     */
    public Observable<MyPurchaseAllBidBean> purchaseQuote(String url, String demandId) {
        return Api.getInstance().service.purchaseQuote(url, demandId)
                .compose(RxHelper.handleResult());
    }

    /**
     * Agrees to the quote identified by bidId and mid, and emits an AgreedBidPurchaseBean.
     */
    public Observable<AgreedBidPurchaseBean> agreedBidPurchase(String bidId, String mid) {
        return Api.getInstance().service.agreedBidPurchase(bidId, mid)
                .compose(RxHelper.handleResult());
    }

    /**
     * Emits a String that the presenter does not pass on.
     */
    public Observable<String> cancelQuotePurchase(String bidId, String mid) {
        return Api.getInstance().service.cancelQuotePurchase(bidId, mid)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> deleteQuotePurchase(String bidId, String mid) {
        return Api.getInstance().service.deleteQuotePurchase(bidId, mid)
                .compose(RxHelper.handleResult());
    }

}
