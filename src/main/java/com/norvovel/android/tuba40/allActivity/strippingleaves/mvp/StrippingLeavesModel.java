/*
 * Turns each remote call of the shared Api service into an RxJava Observable, passing the
 * arguments through unchanged and applying RxHelper.handleResult to every stream. The class holds
 * no state, and none of its methods subscribe; StrippingLeavesPresenter subscribes to the returned
 * streams and forwards the results to the view.
 */
package com.norvovel.android.tuba40.allActivity.strippingleaves.mvp;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeighingDevice;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeightBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class StrippingLeavesModel implements BaseModel {

    /**
     * Emits the device list for the given user id, which the presenter hands to the screen as
     * WeighingDevice objects.
     */
    public Observable<List<WeighingDevice>> searchHardware(String userId) {
        return Api.getInstance().service.searchHardware(userId)
                .compose(RxHelper.handleResult());
    }

    /**
     * startTime and endTime are passed as strings, so the caller must already have them in the
     * format the service expects.
     */
    public Observable<WeightBean> getWeight(String id,String startTime,String endTime) {
        return Api.getInstance().service.getWeight(id,startTime,endTime)
                .compose(RxHelper.handleResult());
    }

    /**
     * Numeric values travel as strings, so formatting is left to the caller; setPose1 and setPose2
     * take the same five arguments and differ only in the service method they call.
     */
    public Observable<String> setPose1(String hardwareId,String l1,String l2,String l3,String hMin) {
        return Api.getInstance().service.setPose1(hardwareId,l1,l2,l3,hMin)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> setPose2(String hardwareId,String l1,String l2,String l3,String hMin) {
        return Api.getInstance().service.setPose2(hardwareId,l1,l2,l3,hMin)
                .compose(RxHelper.handleResult());
    }

    /**
     * Sends a single mk value for the device; the String the stream emits is ignored by the
     * presenter.
     */
    public Observable<String> signCoefficient(String hardwareId,String mk) {
        return Api.getInstance().service.signCoefficient(hardwareId,mk)
                .compose(RxHelper.handleResult());
    }

    /**
     * deleteCoefficient and displayReset send only the hardware id.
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
