/*
 * Wraps three calls on the shared Api service: one lists evidence records by a query map, one
 * updates the checked acreage and one uploads a multipart signature. Each result is passed through
 * RxHelper.handleResult, so the presenter gets a typed Observable for each request.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.FarmerEviListBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class GetEvidenceRecordVillageLevelModel implements BaseModel {
    public Observable<FarmerEviListBean> farmerEviList(Map<String, String> mMap){
        return Api.getInstance().service.farmerEviList(mMap).compose(RxHelper.handleResult());
    }

    public Observable<String> verifyAcre(Map<String, String> mMap){
        return Api.getInstance().service.verifyAcre(mMap).compose(RxHelper.handleResult());
    }



    public Observable<String> verifySign(MultipartBody body){
        return Api.getInstance().service.verifySign(body).compose(RxHelper.handleResult());
    }
}
