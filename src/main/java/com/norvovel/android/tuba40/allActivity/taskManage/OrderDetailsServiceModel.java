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
     * Each call builds a fresh request; RxHelper.handleResult() turns the raw response into the
     * bean or an error.
     */
    public Observable<OrderDetailsServiceBean> serviceBidInvitingDetails(String uuid) {
        return Api.getInstance().service.serviceBidInvitingDetails(uuid)
        .compose(RxHelper.handleResult());
    }

    /**
     * Cancel and delete take the same user and supply ids and both emit a plain string.
     */
    public Observable<String> cancelServiceBidInviting(String user_id, String supply_uuid) {
        return Api.getInstance().service.cancelServiceBidInviting(user_id,supply_uuid)
        .compose(RxHelper.handleResult());
    }

    public Observable<String> deleteServiceBidInviting(String user_id, String supply_uuid) {
        return Api.getInstance().service.deleteServiceBidInviting(user_id,supply_uuid)
        .compose(RxHelper.handleResult());
    }
}
