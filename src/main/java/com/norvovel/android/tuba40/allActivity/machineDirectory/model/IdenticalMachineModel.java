/*
 * Supplies the machine directory list query and the add-collect and cancel-collect calls. Each
 * takes a string map of request parameters, forwards it to the shared Api service, and returns
 * that call's Observable composed with RxHelper.handleResult for the matching result type.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryListBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class IdenticalMachineModel implements BaseModel {
    public IdenticalMachineModel() {
    }
    /**
     * The map goes to the service unchanged. The service endpoint, not this method, decides which
     * keys the query needs.
     */
    public Observable<MachineDirectoryListBean> getMachineDirectoryList(Map<String,String> map) {
        return Api.getInstance().service.getMachineDirectoryList(map)
                .compose(RxHelper.<MachineDirectoryListBean>handleResult());
    }


    public Observable<String> addCollect(Map<String,String> map) {
        return Api.getInstance().service.addCollect(map)
                .compose(RxHelper.<String>handleResult());
    }

    public Observable<String> cancelCollect(Map<String,String> map) {
        return Api.getInstance().service.cancelCollect(map)
                .compose(RxHelper.<String>handleResult());
    }

}
