/*
 * Maps each farmer-detail request to the matching call on the shared Api service, passing the
 * caller's parameter map through unchanged and returning an Observable for the presenter to
 * subscribe to.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.CutFarmerGateBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Requests of the farmer detail screen; each result passes through RxHelper.handleResult.
 */
public class FarmerDirectoryDetailsModel implements BaseModel {

    /**
     * Only the detail request yields a bean; the other five calls yield the server's reply as a
     * String.
     */
    public Observable<CutFarmerGateBean> farmerDetail(Map<String, String> map) {
        return Api.getInstance().service.farmerDetail(map).compose(RxHelper.<CutFarmerGateBean>handleResult());
    }

    public Observable<String> addCollect(Map<String, String> map) {
        return Api.getInstance().service.addCollect(map).compose(RxHelper.<String>handleResult());
    }

    public Observable<String> cancelCollect(Map<String, String> map) {
        return Api.getInstance().service.cancelCollect(map).compose(RxHelper.<String>handleResult());
    }

    public Observable<String> deleteFarmerAlbum(Map<String, String> map) {
        return Api.getInstance().service.deleteFarmerAlbum(map).compose(RxHelper.<String>handleResult());
    }

    public Observable<String> updatefarmerDetail(Map<String, String> map) {
        return Api.getInstance().service.updatefarmerDetail(map).compose(RxHelper.<String>handleResult());
    }

    public Observable<String> modifyFlowStatus(Map<String, String> map) {
        return Api.getInstance().service.modifyFlowStatus(map).compose(RxHelper.<String>handleResult());
    }
}
