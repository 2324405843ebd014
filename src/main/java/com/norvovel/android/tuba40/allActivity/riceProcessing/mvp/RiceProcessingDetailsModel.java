/*
 * Serves as the data layer for the rice processing screens and keeps no state. Each method passes
 * its parameters to the matching call on the service held by Api.getInstance() and returns that
 * Observable after composing it with RxHelper.handleResult. RiceProcessingDetailsPresent builds
 * the parameter maps or beans and subscribes to what these methods return.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing.mvp;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.PurchaseForDryingForYearBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceBatchQueryWeightBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingAddbatchBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingBatchRecordBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingDetailBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingListBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class RiceProcessingDetailsModel implements BaseModel {

    /**
     * Group list query; the presenter sends the member id under the key "mid".
     */
    public Observable<RiceProcessingListBean> riceProcessingList(Map<String, String> params) {
        return Api.getInstance().service.riceProcessingList(params)
                .compose(RxHelper.handleResult());
    }

    /**
     * Detail query for one group and one device, keyed by "rootId" and "deviceId".
     */
    public Observable<RiceProcessingDetailBean> riceProcessingDetailData(Map<String, String> params) {
        return Api.getInstance().service.riceProcessingDetailData(params)
                .compose(RxHelper.handleResult());
    }

    /**
     * Batch creation; every field, the member id included, travels as a string in the map.
     */
    public Observable<RiceProcessingAddbatchBean> riceProcessingAddbatch(Map<String, String> params) {
        return Api.getInstance().service.riceProcessingAddbatch(params)
                .compose(RxHelper.handleResult());
    }

    /**
     * Emits the whole record list of one device in a single value, which the screens hand to the
     * record adapters.
     */
    public Observable<List<RiceProcessingBatchRecordBean>> riceProcessingBatchRecords(Map<String, String> params) {
        return Api.getInstance().service.riceProcessingBatchRecords(params)
                .compose(RxHelper.handleResult());
    }

    /**
     * The presenter copies the caller's map and adds two fixed keys before this call.
     */
    public Observable<DryingRecord> dryingSearchData(Map<String, String> params) {
        return Api.getInstance().service.dryingSearchData(params)
                .compose(RxHelper.handleResult());
    }

    /**
     * Unlike the other calls, this one takes a bean instead of a map and emits a plain String.
     */
    public Observable<String> purchaseDeviceYearFee(PurchaseForDryingForYearBean params) {
        return Api.getInstance().service.purchaseDeviceYearFee(params)
                .compose(RxHelper.handleResult());
    }

    /**
     * Weight query over a time range, keyed by "deviceId", "startTime" and "endTime".
     */
    public Observable<RiceBatchQueryWeightBean> queryWeight(Map<String, String> params) {
        return Api.getInstance().service.queryWeight(params)
                .compose(RxHelper.handleResult());
    }
}
