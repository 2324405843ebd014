/*
 * Provides the two settings requests, password change and location clearing, as Observables from
 * the shared Api service, each passed through RxHelper.handleResult with a String payload.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class SettingModel implements BaseModel {
    public Observable<String> modifyPassword(String id,String oldPassword,String newPassword){
        return Api.getInstance().service.modifyPassword(id,oldPassword,newPassword)
                .compose(RxHelper.<String>handleResult());
    }

    public Observable<String> clearLocation(String id){
        return Api.getInstance().service.clearLocation(id)
                .compose(RxHelper.<String>handleResult());
    }

}
