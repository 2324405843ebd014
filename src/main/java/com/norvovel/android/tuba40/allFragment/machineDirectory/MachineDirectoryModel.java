/*
 * Gives the machine directory screen one method per backend call, each calling the shared
 * Api.getInstance().service and passing the result through RxHelper.handleResult before returning
 * the Observable. The class keeps no state, so its methods may be called in any order and from any
 * caller. Parameter maps, ids and codes go to the service as given, with no checks or defaults
 * added here.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SugarcaneScissorsParamsBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Implements BaseModel with no fields, so one instance can serve any number of requests.
 */
public class MachineDirectoryModel implements BaseModel {

    /**
     * The params map is handed over unchanged; its keys must match what the service expects,
     * because nothing here builds or checks them.
     */
    public Observable<MachinerDetailsForOwnerBean> machinerForOwnerDetail(Map<String, String> params) {
        return Api.getInstance().service.machinerForOwnerDetail(params)
                .compose(RxHelper.handleResult());
    }

    /**
     * The member id is passed straight to the service. An empty or unknown id is not checked here
     * and will only show up in the response.
     */
    public Observable<MachineDirectoryBean> getMachineDirectoryMy(String mid) {
        return Api.getInstance().service.getMachineDirectoryMy(mid)
                .compose(RxHelper.handleResult());
    }

    public Observable<MachineDirectoryListBean> getMachineDirectoryList(Map<String, String> params) {
        return Api.getInstance().service.getMachineDirectoryList(params)
                .compose(RxHelper.handleResult());
    }

    /**
     * The category string selects which option list comes back, while the element type is
     * MachineTypeBean whatever the category.
     */
    public Observable<List<MachineTypeBean>> getEnumOptions(String category) {
        return Api.getInstance().service.getEnumOptions(category)
                .compose(RxHelper.handleResult());
    }

    /**
     * Brands are fetched by a category string, while models below are fetched by a single brand
     * id.
     */
    public Observable<List<MachBrandBean>> getBrandsByCategory(String category) {
        return Api.getInstance().service.getBrandsByCategory(category)
                .compose(RxHelper.handleResult());
    }

    public Observable<List<MachModelBean>> getModelsByBrandId(String brandId) {
        return Api.getInstance().service.getModelsByBrandId(brandId)
                .compose(RxHelper.handleResult());
    }

    /**
     * Unlike the list and detail calls that return one bean, the banner call returns a list of
     * MachineBannerBean.
     */
    public Observable<List<MachineBannerBean>> getMachineDirectoryBanner(Map<String, String> params) {
        return Api.getInstance().service.getMachineDirectoryBanner(params)
                .compose(RxHelper.handleResult());
    }

    /**
     * addCollect and cancelCollect both take a map and yield a plain String, so the caller gets no
     * bean describing the collected state afterwards.
     */
    public Observable<String> addCollect(Map<String, String> map) {
        return Api.getInstance().service.addCollect(map)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> cancelCollect(Map<String, String> map) {
        return Api.getInstance().service.cancelCollect(map)
                .compose(RxHelper.handleResult());
    }

    /**
     * Looks up a service site by its station number alone; relateServiceStation below takes a map
     * instead.
     */
    public Observable<ServiceSiteBean> detailByNumber(String stationNo) {
        return Api.getInstance().service.detailByNumber(stationNo)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> relateServiceStation(Map<String, String> map) {
        return Api.getInstance().service.relateServiceStation(map)
                .compose(RxHelper.handleResult());
    }

    /**
     * The three codes go to the service in this order: province, city, area. Swapping the
     * arguments still compiles because all three are Strings.
     */
    public Observable<PurchaseServiceAnnouncementBean> groupAnnouncementList(String province, String city, String area) {
        return Api.getInstance().service.groupAnnouncementList(province, city, area)
                .compose(RxHelper.handleResult());
    }

    /**
     * Scheduling data comes back as one SchedulingManageBean built from whatever the map carries.
     */
    public Observable<SchedulingManageBean> schedulingManage(Map<String, String> map) {
        return Api.getInstance().service.schedulingManage(map)
                .compose(RxHelper.handleResult());
    }

    /**
     * Both ids are Strings in the order machId, workId, so swapped arguments still compile; the
     * result is a single Boolean.
     */
    public Observable<Boolean> qery4GWorkStatus(String machId, String workId) {
        return Api.getInstance().service.qery4GWorkStatus(machId, workId)
                .compose(RxHelper.handleResult());
    }


    /**
     * Takes no arguments, so every call requests the same parameter set.
     */
    public Observable<SugarcaneScissorsParamsBean> querySugarcaneScissorsParams() {
        return Api.getInstance().service.querySugarcaneScissorsParams()
                .compose(RxHelper.handleResult());
    }

}
