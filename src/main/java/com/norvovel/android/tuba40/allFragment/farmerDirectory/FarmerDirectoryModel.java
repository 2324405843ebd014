/*
 * Wraps the farmer directory tab's server calls. Each method forwards its argument map or number
 * to the matching call on Api.getInstance().service. It then composes the result with
 * RxHelper.handleResult, typed to the bean the caller expects. The class keeps no state, so every
 * call builds a new request chain. FarmerDirectoryPresenter is what subscribes to these chains and
 * delivers each result to FarmerDirectoryView.
 */
package com.norvovel.android.tuba40.allFragment.farmerDirectory;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.QueryOptionsBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryListBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Requests of the farmer directory tab; each result passes through RxHelper.handleResult.
 */
public class FarmerDirectoryModel implements BaseModel {

    /**
     * The map is passed through unchanged, so the caller decides every key. The handleResult type
     * argument must match the element type of the service's Observable for the compose call to
     * type-check.
     */
    public Observable<FarmerDirectoryBean> getFarmerDirectoryList(Map<String, String> map) {
        return Api.getInstance().service.getFarmerDirectoryList(map).compose(RxHelper.<FarmerDirectoryBean>handleResult());
    }

    /**
     * The signed-in user's own farmer entry.
     */
    public Observable<FarmerDirectoryListBean> getFarmerDirectorySelf(Map<String, String> map) {
        return Api.getInstance().service.getFarmerDirectorySelf(map).compose(RxHelper.<FarmerDirectoryListBean>handleResult());
    }

    /**
     * The banner reuses the machine directory's MachineBannerBean, so a change to that bean
     * affects this tab too.
     */
    public Observable<List<MachineBannerBean>> getMachineDirectoryBanner(Map<String, String> map) {
        return Api.getInstance().service.getMachineDirectoryBanner(map).compose(RxHelper.<List<MachineBannerBean>>handleResult());
    }

    public Observable<String> addCollect(Map<String, String> map) {
        return Api.getInstance().service.addCollect(map).compose(RxHelper.<String>handleResult());
    }

    public Observable<String> cancelCollect(Map<String, String> map) {
        return Api.getInstance().service.cancelCollect(map).compose(RxHelper.<String>handleResult());
    }

    /**
     * Unlike the other requests, it takes a single number string instead of a parameter map.
     */
    public Observable<ServiceSiteBean> detailByNumber(String number) {
        return Api.getInstance().service.detailByNumber(number).compose(RxHelper.<ServiceSiteBean>handleResult());
    }

    /**
     * The filter options (flow statuses, crops) and the least acreage of a farm owner.
     */
    public Observable<QueryOptionsBean> getQueryOptions() {
        return Api.getInstance().service.getQueryOptions().compose(RxHelper.<QueryOptionsBean>handleResult());
    }
}
