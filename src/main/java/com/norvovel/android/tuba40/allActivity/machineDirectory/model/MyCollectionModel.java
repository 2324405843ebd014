/*
 * Loads the collection list from a string map and adds or cancels a collect entry. Each call
 * forwards its map to the Api service and composes the Observable with RxHelper.handleResult.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MyCollectionBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class MyCollectionModel implements BaseModel {

    public MyCollectionModel() {
    }

    public Observable<MyCollectionBean> myCollection(Map<String,String> map) {
        return Api.getInstance().service.myCollection(map)
                .compose(RxHelper.<MyCollectionBean>handleResult());
    }
    /**
     * Same addCollect and cancelCollect requests as in IdenticalMachineModel, each returning the
     * service's string result.
     */
    public Observable<String> addCollect(Map<String,String> map) {
        return Api.getInstance().service.addCollect(map)
                .compose(RxHelper.<String>handleResult());
    }

    public Observable<String> cancelCollect(Map<String,String> map) {
        return Api.getInstance().service.cancelCollect(map)
                .compose(RxHelper.<String>handleResult());
    }
}
