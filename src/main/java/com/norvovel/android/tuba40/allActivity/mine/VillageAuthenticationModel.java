/*
 * Wraps three backend calls for village applications: each method takes the shared Api service,
 * makes the request and composes RxHelper.handleResult() onto it, so the caller gets a String or
 * an EviAuditoBean as the result type. The presenter subscribes to these observables; building one
 * here does not subscribe to it.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class VillageAuthenticationModel  implements BaseModel {
    public Observable<String> applyVillage(MultipartBody multipartBody){
        return Api.getInstance()
                .service
                .applyVillage(multipartBody)
                .compose(RxHelper.handleResult());
    }

    public Observable<EviAuditoBean> applyDetailById(String villageId){
        return Api.getInstance()
                .service
                .applyDetailById(villageId)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> reApplyVillage(MultipartBody multipartBody){
        return Api.getInstance()
                .service
                .reApplyVillage(multipartBody)
                .compose(RxHelper.handleResult());
    }
}
