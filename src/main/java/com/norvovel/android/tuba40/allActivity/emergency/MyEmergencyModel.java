/*
 * Wraps three service calls on the user's emergency demands: a paged list, a cancel and a delete,
 * each taking the user id. Each method composes RxHelper.handleResult, which turns the service's
 * stream of BaseBean-wrapped values into a stream of the payload type. Callers then only need to
 * subscribe.
 */
package com.norvovel.android.tuba40.allActivity.emergency;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.BaseBean;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * 我的临时应急Model
 */
public class MyEmergencyModel implements BaseModel {

    public Observable<MyEmergencyBean> getMyEmergDemandGate(String userId, String page, String pagesize) {
        // Page and page size pass through as strings, just as the activity supplies them.
        Observable<BaseBean<MyEmergencyBean>> observable = Api.getInstance().service.myEmergDemandGate(userId, page, pagesize);
        return observable.compose(RxHelper.<MyEmergencyBean>handleResult());
    }

    public Observable<String> getCancelEmergDemandGate(String userId, String demandId) {
        Observable<BaseBean<String>> observable = Api.getInstance().service.cancelEmergDemandGate(userId, demandId);
        return observable.compose(RxHelper.<String>handleResult());
    }

    public Observable<String> getDeleteEmergDemandGate(String userId, String demandId) {
        Observable<BaseBean<String>> observable = Api.getInstance().service.deleteEmergDemandGate(userId, demandId);
        return observable.compose(RxHelper.<String>handleResult());
    }
}
