/*
 * Wraps six calls of the shared Api service. Each method passes its arguments straight to the
 * service and returns the resulting Observable after it has gone through RxHelper.handleResult().
 * The model has no fields and does no threading of its own, so scheduling, subscription and error
 * handling belong to RxHelper and to the caller.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotsBean;
import com.norvovel.android.tuba40.allActivity.workrecord.bean.PrintFileBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.bean.DeviceTerminalYearFeeBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class EvidenceModel implements BaseModel {

    /**
     * One page of the user's evidence plots; the body carries the paging and the state filter.
     */
    public Observable<PlotsBean> listMeasureLand(RequestBody body) {
        return Api.getInstance().service.listMeasureLand(body)
                .compose(RxHelper.handleResult());
    }

    /**
     * The map is passed on as it is; nothing is added to it or checked here.
     */
    public Observable<SceneForensicsNewBean> queryOrderEvidences(Map<String, String> data) {
        return Api.getInstance().service.queryOrderEvidences(data)
                .compose(RxHelper.handleResult());
    }

    /**
     * Uses the same kind of parameter map as queryOrderEvidences, but the result is typed as a
     * single RowsBean rather than the whole list.
     */
    public Observable<SceneForensicsNewBean.RowsBean> eviDetail(Map<String, String> data) {
        return Api.getInstance().service.eviDetail(data)
                .compose(RxHelper.handleResult());
    }

    /**
     * The print files of the chosen evidence records.
     */
    public Observable<PrintFileBean> printFile(List<String> eviIds) {
        // The id list goes to the service unchanged; an empty or null list is not filtered out
        // here.
        return Api.getInstance().service.printFile(eviIds)
                .compose(RxHelper.handleResult());
    }

    /**
     * Shares the Observable<List> shape; whether an empty list or an error arrives depends on what
     * handleResult does with the response.
     */
    public Observable<List<MachineBannerBean>> getMachineDirectoryBanner(Map<String, String> data) {
        return Api.getInstance().service.getMachineDirectoryBanner(data)
                .compose(RxHelper.handleResult());
    }

    /**
     * The yearly fee of the device terminal for an order and a planter category.
     */
    public Observable<DeviceTerminalYearFeeBean> getDeviceTerminalYearFeeBean(String orderId, String planterCatalogId) {
        // Both ids are passed through unchanged and in this order, so swapping the arguments
        // silently queries the wrong fee.
        return Api.getInstance().service.getDeviceTerminalYearFee(orderId, planterCatalogId)
                .compose(RxHelper.handleResult());
    }
}
