/*
 * Wraps four network calls from Api.getInstance().service. Each call is piped through
 * RxHelper.handleResult, typed to the payload it should yield, and returned unsubscribed so that
 * the caller decides when it runs.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.mvp;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UnitPrice;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.pay.BatchPayRequestBean;
import com.norvovel.android.tuba40.pay.HongGanBatchPayRequestBean;

import io.reactivex.Observable;

import java.util.Map;

public class PayByAreaModel implements BaseModel {

    public Observable<UnitPrice> areaUnitPrice() {
        return Api.getInstance().service.areaUnitPrice()
                .compose(RxHelper.<UnitPrice>handleResult());
    }

    public Observable<String> payByArea(Map<String,String> map) {
        return Api.getInstance().service.payByArea(map)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * The batch form of payByArea sends a whole BatchPayRequestBean instead of a flat key-value
     * map.
     */
    public Observable<String> payByAreas(BatchPayRequestBean requestBean){
        return Api.getInstance().service.payByAreas(requestBean)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * Takes its own request bean type and maps it to the service's payByHongGan call.
     */
    public Observable<String> payByHongGanRecords(HongGanBatchPayRequestBean requestBean){
        return Api.getInstance().service.payByHongGan(requestBean)
                .compose(RxHelper.<String>handleResult());
    }

}
