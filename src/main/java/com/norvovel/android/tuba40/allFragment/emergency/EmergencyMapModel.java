/*
 * Wraps the two emergency-demand endpoints of the Api service as Observables, and composes each
 * one with RxHelper.handleResult so callers get a MyEmergencyBean rather than the BaseBean that
 * holds it.
 */
package com.norvovel.android.tuba40.allFragment.emergency;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.BaseBean;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class EmergencyMapModel implements BaseModel {

    /**
     * List query filtered by service, region and position, with paging; every value passes through
     * as a string in the given order.
     */
    public Observable<MyEmergencyBean> getEmergencyList(String serviceType, String serviceItem, String province, String city, String area, String lng, String lat, String page, String rows) {
        Observable<BaseBean<MyEmergencyBean>> observable = Api.getInstance().service.listEmergDemandGate(serviceType, serviceItem, province, city, area, lng, lat, page, rows);
        return observable.compose(RxHelper.handleResult());
    }
    /**
     * Marker query for the visible window at the given zoom. The fragment passes its bottom-left
     * corner as left and its top-right corner as right.
     */
    public Observable<MyEmergencyBean> getEmergencyMap(String zoom, String serviceType, String serviceItem, String leftLng, String leftLat, String rightLng, String rightLat) {
        // Arguments pass through unchanged, so the server gets zoom, filters, then the bottom-left
        // and top-right corners.
        Observable<BaseBean<MyEmergencyBean>> observable = Api.getInstance().service.mapEmergDemandGate(zoom, serviceType, serviceItem , leftLng, leftLat, rightLng, rightLat);
        return observable.compose(RxHelper.handleResult());
    }
}
