/*
 * Forwards string-map requests for a new product's open details, its owner details and its
 * deletion to the Api service. Each Observable is composed with RxHelper.handleResult for its
 * result type.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductDetailsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.NewProductDetailsForOwnerBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class MachineNewProductDetailsModel implements BaseModel {

    public MachineNewProductDetailsModel() {
    }

    public Observable<MachineNewProductDetailsBean> forOpenDetails(Map<String,String> map) {
        return Api.getInstance().service.forOpenDetails(map)
                .compose(RxHelper.<MachineNewProductDetailsBean>handleResult());
    }
    /**
     * Returns NewProductDetailsForOwnerBean, a different type from forOpenDetails, so the two
     * detail views are parsed separately.
     */
    public Observable<NewProductDetailsForOwnerBean> forOwnerDetails(Map<String,String> map) {
        return Api.getInstance().service.forOwnerDetails(map)
                .compose(RxHelper.<NewProductDetailsForOwnerBean>handleResult());
    }

    public Observable<String> deleteNewProduct(Map<String,String> map) {
        return Api.getInstance().service.deleteNewProduct(map)
                .compose(RxHelper.<String>handleResult());
    }
}
