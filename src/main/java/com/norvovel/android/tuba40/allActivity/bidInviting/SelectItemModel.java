/*
 * Wraps the Api service calls used by the selection screen; each method passes the endpoint's
 * Observable through RxHelper.handleResult to get the payload type named in its return type.
 * SelectItemPresenter calls these, and its results reach the activity's success callbacks. The
 * methods keep no state between calls, so one call's result never depends on another call.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.QueryOptionsBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.PubMachineForecastOptionsBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CutServiceBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述：（农机、品牌、型号、农作物）通用单选listView界面
 */

public class SelectItemModel implements BaseModel{

    public Observable<QueryOptionBean> getCropList() {
        // Crop options come from baseOptQuery with the fixed key "CROP"; the activity shows the
        // titles of the result's children.
        return Api.getInstance().service.baseOptQuery("CROP")
                .compose(RxHelper.handleResult());
    }

    public Observable<List<CutServiceBean>> getAllCutServiceData() {
        // Returns every service item; the activity keeps only those whose service type is WORKER.
        return Api.getInstance().service.getAllCutService()
                .compose(RxHelper.handleResult());
    }

    public Observable<List<String>> getBrandList(String bizModule, String category, String productName) {
        return Api.getInstance().service.getBrandList(bizModule, category, productName)
                .compose(RxHelper.handleResult());
    }

    public Observable<List<String>> getPurchaseProduct(String category) {
        return Api.getInstance().service.getPurchaseProduct(category)
                .compose(RxHelper.handleResult());
    }

    public Observable<List<MachineTypeBean>> getEnumOptions(String category) {
        // The activity passes "MACH_CATEGORY" here to get the machine categories, each carrying a
        // label and a code.
        return Api.getInstance().service.getEnumOptions(category)
                .compose(RxHelper.handleResult());
    }

    public Observable<List<MachBrandBean>> getBrandsByCategory(String category) {
        // Takes a machine category code; the activity maps SDSGJ to SHOUGE before calling this.
        return Api.getInstance().service.getBrandsByCategory(category)
                .compose(RxHelper.handleResult());
    }

    public Observable<List<MachModelBean>> getModelsByBrandId(String brandId) {
        // Takes the brand id returned by an earlier brand selection.
        return Api.getInstance().service.getModelsByBrandId(brandId)
                .compose(RxHelper.handleResult());
    }

    public Observable<QueryOptionsBean> getQueryOptions() {
        return Api.getInstance().service.getQueryOptions()
                .compose(RxHelper.handleResult());
    }


    public Observable<PubMachineForecastOptionsBean> pubOptions(String userId) {
        // Takes the logged-in user's id, which the activity reads from UserLoginBiz.
        return Api.getInstance().service.pubOptions(userId)
                .compose(RxHelper.handleResult());
    }

    /**
     * Parameter mid is passed as the first argument and sid as the second; the activity calls this
     * with (mid, id).
     */
    public Observable<MachinerDetailsNewBean> machinerDetails(String mid,String sid) {
        return Api.getInstance().service.machinerNewDetail(mid,sid)
                .compose(RxHelper.handleResult());
    }
}
