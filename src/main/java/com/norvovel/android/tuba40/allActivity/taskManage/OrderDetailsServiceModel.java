/*
 * Wraps three service-demand calls on the shared Api instance and passes each through
 * RxHelper.handleResult, returning the observable unsubscribed so the caller decides when the
 * request runs.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * 描述: 订单详情
 */
public class OrderDetailsServiceModel implements BaseModel {

    /**
     * Fetches the details bean for one demand id; nothing is sent until the returned observable is
     * subscribed.
     */
    public Observable<OrderDetailsServiceBean> serviceBidInvitingDetails(String demandId) {
        return Api.getInstance().service.serviceBidInvitingDetails(demandId)
        .compose(RxHelper.handleResult());
    }

    /**
     * Cancel and delete take the same demand and user ids and both emit a plain string.
     */
    public Observable<String> cancelServiceBidInviting(String demandId, String mid) {
        return Api.getInstance().service.cancelServiceBidInviting(demandId,mid)
        .compose(RxHelper.handleResult());
    }

    public Observable<String> deleteServiceBidInviting(String demandId, String mid) {
        return Api.getInstance().service.deleteServiceBidInviting(demandId,mid)
        .compose(RxHelper.handleResult());
    }
}
