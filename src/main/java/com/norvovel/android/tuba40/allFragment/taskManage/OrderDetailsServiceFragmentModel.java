package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyServiceAllBidBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * Each call wraps an Api.service request with RxHelper.handleResult, which turns the response
 * envelope into the payload type of the returned Observable.
 */
public class OrderDetailsServiceFragmentModel implements BaseModel {

    public Observable<MyServiceAllBidBean> serviceNotAgreedQuote(String bidId) {

        return Api.getInstance().service.serviceNotAgreedQuote(bidId)
                .compose(RxHelper.handleResult());

    }

    /**
     * The status is passed straight through, so one endpoint serves the AGREED, EFFECTED and
     * INVALID lists.
     */
    public Observable<MyServiceAllBidBean> serviceNotNotAgreedQuote(String bidId, String status) {

        return Api.getInstance().service.serviceNotNotAgreedQuote(bidId, status)
                .compose(RxHelper.handleResult());

    }

    public Observable<AgreedBidServiceBean> agreedBidService(String quoteId, String applyId) {

        return Api.getInstance().service.agreedBidService(quoteId, applyId)
                .compose(RxHelper.handleResult());

    }

    public Observable<String> cancelQuoteService(String id, String applyId) {

        return Api.getInstance().service.cancelQuoteService(id, applyId)
                .compose(RxHelper.handleResult());

    }

    public Observable<String> deleteQuoteService(String id, String applyId) {

        return Api.getInstance().service.deleteQuoteService(id, applyId)
                .compose(RxHelper.handleResult());

    }

}
