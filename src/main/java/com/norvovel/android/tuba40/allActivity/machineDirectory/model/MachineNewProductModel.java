/*
 * Fetches machine new product data by forwarding a string map of parameters to the Api service and
 * composing the result with RxHelper.handleResult into a MachineNewProductBean.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class MachineNewProductModel implements BaseModel {

    public MachineNewProductModel() {
    }

    public Observable<MachineNewProductBean> getMachineNewProduct(Map<String,String> params) {

        return Api.getInstance().service.getMachineNewProduct(params)
                .compose(RxHelper.<MachineNewProductBean>handleResult());
    }
}
