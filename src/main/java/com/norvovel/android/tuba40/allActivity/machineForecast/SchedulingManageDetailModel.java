/*
 * Wraps the scheduling-detail network calls. Each method, through the shared Api service, fetches
 * a service's details, marks it fully booked, queries its booking orders, replies to an order, or
 * deletes the service. Every call applies RxHelper.handleResult() to the raw response and returns
 * an Observable for the caller to subscribe to.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.MrpOrderBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageDetailBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class SchedulingManageDetailModel implements BaseModel {

    // 获取信息
    public Observable<SchedulingManageDetailBean> schedulingManageDetail(String id) {
        // Only the id is sent here; the other calls take a parameter map built by the caller.
        return Api.getInstance().service.schedulingManageDetail(id)
                .compose(RxHelper.handleResult());
    }

    //设置已订满
    public Observable<String> schedulingManageDetailBookingFull(Map<String, String> params) {
        // The action calls return Observable<String> rather than a bean, unlike the two queries.
        return Api.getInstance().service.schedulingManageDetailBookingFull(params)
                .compose(RxHelper.handleResult());
    }

    //查询预约订单
    public Observable<MrpOrderBean> schedulingManageDetailQueryOrder(Map<String, String> params) {
        // Yields an MrpOrderBean holding the service's booking orders.
        return Api.getInstance().service.schedulingManageDetailQueryOrder(params)
                .compose(RxHelper.handleResult());
    }

    // 回复订单
    public Observable<String> schedulingManageDetailreplyOrder(Map<String, String> params) {
        return Api.getInstance().service.schedulingManageDetailreplyOrder(params)
                .compose(RxHelper.handleResult());
    }

    // 删除服务
    public Observable<String> schedulingManageDetailDelete(Map<String, String> params) {
        return Api.getInstance().service.schedulingManageDetailDelete(params)
                .compose(RxHelper.handleResult());
    }

}
