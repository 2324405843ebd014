/*
 * Thin data layer for the drying screens. Each method calls one endpoint on the shared
 * Api.getInstance().service, passes the resulting Observable through RxHelper.handleResult typed
 * to the expected payload, and returns it without subscribing. DryingRecordPresent creates an
 * instance in its constructor and subscribes to every call it makes. Maps and beans go to the
 * service exactly as received, so any extra request keys have to be added by the caller.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingMachAlertConfig;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingYearStatisticsBean;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.PurchaseForDryingForYearBean;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.UpdateCropStockDataBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class DryingRecordModel implements BaseModel {


    /**
     * The map arrives already extended by the presenter with honggan and source.
     */
    public Observable<DryingRecord> dryingSearchData(Map<String, String> data) {
        return Api.getInstance().service.dryingSearchData(data).compose(RxHelper.<DryingRecord>handleResult());
    }

    public Observable<DryingMachAlertConfig> setDryingMachAlertConfig(DryingMachAlertConfig data) {
        // The same bean type is used for both the request body and the typed result.
        return Api.getInstance().service.setDryingMachAlertConfig(data).compose(RxHelper.<DryingMachAlertConfig>handleResult());
    }

    public Observable<DryingMachAlertConfig> getDryingMachAlertConfig(String machId) {
        return Api.getInstance().service.getDryingMachAlertConfig(machId).compose(RxHelper.<DryingMachAlertConfig>handleResult());
    }

    public Observable<List<DryingYearStatisticsBean>> getDryingYearStatistics(Map<String, String> data) {
        return Api.getInstance().service.getDryingYearStatistics(data).compose(RxHelper.<List<DryingYearStatisticsBean>>handleResult());
    }

    public Observable<List<DryingRecord.MoistureBean>> getDryingMoisture(Map<String, String> data) {
        return Api.getInstance().service.getDryingMoisture(data).compose(RxHelper.<List<DryingRecord.MoistureBean>>handleResult());
    }

    public Observable<String> submitDryingGrain(Map<String, String> data) {
        return Api.getInstance().service.submitDryingGrain(data).compose(RxHelper.<String>handleResult());
    }

    public Observable<String> requestPrint(String eviId) {
        // requestPrint goes to the service's requestPrintHongGan endpoint, with eviId passed
        // through as is.
        return Api.getInstance().service.requestPrintHongGan(eviId).compose(RxHelper.<String>handleResult());
    }

    //设备购买年费
    public Observable<String> purchaseDeviceYearFee(PurchaseForDryingForYearBean bean) {
        // The bean carries mid, machId and amount, and the presenter builds it from its arguments.
        return Api.getInstance().service.purchaseDeviceYearFee(bean).compose(RxHelper.<String>handleResult());
    }

    public Observable<String> getUploadToken() {
        return Api.getInstance().service.getUploadToken().compose(RxHelper.<String>handleResult());
    }

    /**
     * Per its field notes, the bean carries type (0 in, 1 out), machId, media, stock and cropName,
     * all set by the caller.
     */
    public Observable<String> updateCropStockData(UpdateCropStockDataBean bean) {
        return Api.getInstance().service.updateCropStockData(bean).compose(RxHelper.<String>handleResult());

    }
}
