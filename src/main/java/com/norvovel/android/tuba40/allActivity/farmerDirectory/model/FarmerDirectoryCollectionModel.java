/*
 * Wraps three remote calls: loading the farmer-directory collection, adding a collect entry and
 * cancelling one. Each passes the caller's map to the Api service and composes the result with
 * RxHelper.handleResult().
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class FarmerDirectoryCollectionModel implements BaseModel {

    /**
     * The map goes to the service unchanged, so its keys must be the ones the endpoint reads.
     */
    public Observable<FarmerDirectoryBean> myCollection(Map<String, String> map) {
        return Api.getInstance().service.farmerDirectoryMyCollection(map).compose(RxHelper.<FarmerDirectoryBean>handleResult());
    }

    /**
     * Yields a plain String rather than a bean, as cancelCollect does.
     */
    public Observable<String> addCollect(Map<String, String> map) {
        return Api.getInstance().service.addCollect(map).compose(RxHelper.<String>handleResult());
    }

    public Observable<String> cancelCollect(Map<String, String> map) {
        return Api.getInstance().service.cancelCollect(map).compose(RxHelper.<String>handleResult());
    }
}
