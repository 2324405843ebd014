/*
 * Issues three network requests for the scene forensics info screen through
 * Api.getInstance().service, passes each result through RxHelper.handleResult() and returns the
 * Observable for the presenter to subscribe to.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class SceneForensicsWriteInfoModel implements BaseModel {
    public Observable<PlotBean> createMeasureLand(RequestBody body) {
        return Api.getInstance().service.createMeasureLand(body)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> updateWorkInfo(RequestBody body){
        return Api.getInstance().service.updateWorkInfo(body)
                .compose(RxHelper.handleResult());
    }

    /**
     * The map goes to the service as given; the presenter's machinerForOwnerDetail forwards its
     * caller's map unchanged.
     */
    public Observable<MachinerDetailsForOwnerBean> machinerForOwnerDetail(Map<String,String> map) {
        return Api.getInstance().service.machinerForOwnerDetail(map)
                .compose(RxHelper.handleResult());
    }


}
