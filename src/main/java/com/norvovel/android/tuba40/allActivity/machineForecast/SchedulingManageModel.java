/*
 * Builds the scheduling list request by passing the caller's map as-is to the Api service and
 * composing the result with RxHelper.handleResult() to yield a SchedulingManageBean observable.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class SchedulingManageModel implements BaseModel {
    public Observable<SchedulingManageBean> schedulingManage(Map<String,String> map) {
        return Api.getInstance().service.schedulingManage(map).compose(RxHelper.<SchedulingManageBean>handleResult());
    }
}
