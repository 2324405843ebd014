/*
 * Wraps five endpoints of the shared Api service, passing each through RxHelper.handleResult
 * before returning it to the caller; the model holds no state, so every call builds a new
 * Observable.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyServiceAllBidBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class OrderDetailsServiceFragmentModel implements BaseModel {

    public Observable<MyServiceAllBidBean> serviceNotAgreedQuote(String demandId) {

        return Api.getInstance().service.serviceNotAgreedQuote(demandId)
                .compose(RxHelper.handleResult());

    }

    /**
     * status is forwarded as given; the fragment sends AGREED, EFFECTED or INVALID here, while
     * WAIT_AGREE uses serviceNotAgreedQuote.
     */
    public Observable<MyServiceAllBidBean> serviceNotNotAgreedQuote(String demandId, String status) {

        return Api.getInstance().service.serviceNotNotAgreedQuote(demandId, status)
                .compose(RxHelper.handleResult());

    }

    public Observable<AgreedBidServiceBean> agreedBidService(String bidId, String mid) {

        return Api.getInstance().service.agreedBidService(bidId, mid)
                .compose(RxHelper.handleResult());

    }

    public Observable<String> cancelQuoteService(String bidId, String mid) {

        return Api.getInstance().service.cancelQuoteService(bidId, mid)
                .compose(RxHelper.handleResult());

    }

    public Observable<String> deleteQuoteService(String bidId, String mid) {

        return Api.getInstance().service.deleteQuoteService(bidId, mid)
                .compose(RxHelper.handleResult());

    }

}
