/*
 * Exposes three requests on the shared Api service: pre-booking data, creating a booking order,
 * and finding booking details by order id. Each passes the caller's parameter map through
 * unchanged and composes RxHelper.handleResult, so callers subscribe to an Observable of the typed
 * payload.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PreBookingVOBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class MachineForecastOrderModel implements BaseModel {

    /**
     * 预约
     */
    public Observable<PreBookingVOBean> preBooking(Map<String, String> params){
        return Api.getInstance().service.preBooking(params).compose(RxHelper.<PreBookingVOBean>handleResult());
    }

    /**
     * 新增预约订单
     */
    public Observable<String> createOrder(Map<String, String> params){
        // The reply to a created order is typed as a plain String; the caller only treats its
        // arrival as success.
        return Api.getInstance().service.createOrder(params).compose(RxHelper.<String>handleResult());
    }

    /**
     * 根据预定订单id查询预定信息
     */
    public Observable<SchedulingManageBean> schedulingManage(Map<String, String> params){
        // Takes the same kind of parameter map as the other calls; which keys are needed is
        // decided by the caller.
        return Api.getInstance().service.schedulingManage(params).compose(RxHelper.<SchedulingManageBean>handleResult());
    }
}
