package com.norvovel.android.tuba40.allActivity.strippingleaves.mvp;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeighingDevice;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeightBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

/**
 * Each call returns a cold Observable from the shared Api service, so nothing goes out until
 * someone subscribes.
 */
public class StrippingLeavesModel implements BaseModel {

    public Observable<List<WeighingDevice>> searchHardware(String name) {
        // handleResult is applied to every call so that callers get the payload or an error
        // message in one uniform form.
        return Api.getInstance().service.searchHardware(name)
                .compose(RxHelper.handleResult());
    }

    public Observable<WeightBean> getWeight(String id,String token,String userId) {
        return Api.getInstance().service.getWeight(id,token,userId)
                .compose(RxHelper.handleResult());
    }

    /**
     * All arguments are passed through to the service as strings; no parsing or checking happens
     * here, so formatting the inclination values is up to the caller.
     */
    public Observable<String> setPose1(String token,String hardwareId,String inclinationX,String inclinationY,String pose1) {
        return Api.getInstance().service.setPose1(token,hardwareId,inclinationX,inclinationY,pose1)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> setPose2(String token,String hardwareId,String inclinationX,String inclinationY,String pose2) {
        return Api.getInstance().service.setPose2(token,hardwareId,inclinationX,inclinationY,pose2)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> signCoefficient(String token,String hardwareId) {
        return Api.getInstance().service.signCoefficient(token,hardwareId)
                .compose(RxHelper.handleResult());
    }

    /**
     * deleteCoefficient and displayReset send only the hardware id, with no token.
     */
    public Observable<String> deleteCoefficient(String hardwareId) {
        return Api.getInstance().service.deleteCoefficient(hardwareId)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> displayReset(String hardwareId) {
        return Api.getInstance().service.displayReset(hardwareId)
                .compose(RxHelper.handleResult());
    }
}
