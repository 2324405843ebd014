/*
 * Builds the network calls behind the service bid confirmation screen: loading the user's own
 * quote details, agreeing to take part in the bid, and cancelling or deleting a quote. Each method
 * only asks the shared Api service for an Observable and passes it through RxHelper.handleResult.
 * Nothing here subscribes, so the presenter decides when a request runs.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidServiceBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class BidConfirmServiceModel implements BaseModel {

    //服务类我的自身报价详情
    public Observable<OwnQuoteDetailsServiceBean> queryOwnQuoteDetailsService(String quoteId){
        // The quote id alone identifies the details to load.
        return Api.getInstance().service.queryOwnQuoteDetailsService(quoteId)
                .compose(RxHelper.handleResult());
    }

    //同意参与竞标
    public Observable<AgreedBidServiceBean> agreedBidService(String quoteId, String mid){
        // Agreeing, cancelling and deleting all take both the quote id and the user's mid.
        return Api.getInstance().service.agreedBidService(quoteId, mid)
                .compose(RxHelper.handleResult());
    }

    //取消报价
    public Observable<String> cancelQuoteService(String quoteId, String mid){
        // Cancelling and deleting both yield a plain String, which the presenter does not read.
        return Api.getInstance().service.cancelQuoteService(quoteId, mid)
                .compose(RxHelper.handleResult());
    }

    //删除报价
    public Observable<String> deleteQuoteService(String quoteId, String mid){
        return Api.getInstance().service.deleteQuoteService(quoteId, mid)
                .compose(RxHelper.handleResult());
    }
}
