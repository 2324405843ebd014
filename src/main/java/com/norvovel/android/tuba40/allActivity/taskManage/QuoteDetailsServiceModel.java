/*
 * Exposes three service requests as Observables for the presenter. Each passes its arguments
 * unchanged to the shared Api service and composes RxHelper.handleResult, typed to the payload the
 * caller receives.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsServiceBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class QuoteDetailsServiceModel implements BaseModel {
    /**
     * The id string is forwarded unchanged; the result is typed as the detail bean that the
     * presenter hands to the view.
     */
    public Observable<OwnQuoteDetailsServiceBean> queryOwnQuoteDetailsService(String quoteDetailsServiceId){
        return Api.getInstance().service.queryOwnQuoteDetailsService(quoteDetailsServiceId)
                .compose(RxHelper.<OwnQuoteDetailsServiceBean>handleResult());
    }

    /**
     * The bidId and mid values are passed to the service exactly as given.
     */
    public Observable<String> cancelQuoteService(String bidId, String mid){
        return Api.getInstance().service.cancelQuoteService(bidId, mid)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * Takes the same bidId and mid pair as cancelQuoteService; the String result is not read by
     * the presenter, which treats its arrival as success.
     */
    public Observable<String> deleteQuoteService(String bidId, String mid){
        return Api.getInstance().service.deleteQuoteService(bidId, mid)
                .compose(RxHelper.<String>handleResult());
    }

}
