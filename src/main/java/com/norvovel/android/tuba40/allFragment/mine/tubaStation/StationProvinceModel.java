/*
 * Wraps the shared Api service's region lookups as RxJava Observables. There is one method per
 * level from province to village, plus available provinces and manageable districts and towns.
 * Each method composes the service call with RxHelper.handleResult, so every level yields a
 * List<ProvinceBean> that the caller subscribes to.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ProvinceBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class StationProvinceModel implements BaseModel {
    /**
     * 获取所有省份
     */
    public Observable<List<ProvinceBean>> getAllProvince() {
        // The type witness on handleResult fixes the element type as List<ProvinceBean>; every
        // method below repeats this pattern.
        return Api.getInstance().service.getAllProvince().compose(RxHelper.<List<ProvinceBean>>handleResult());
    }

    /**
     * 获取可用的省份
     */
    public Observable<List<ProvinceBean>> getAvailableProvince() {
        return Api.getInstance().service.getAvailableProvince().compose(RxHelper.<List<ProvinceBean>>handleResult());
    }

    /**
     * 获取该省下的所有城市
     */
    public Observable<List<ProvinceBean>> getAllCity(String provinceId) {
        // Cities reuse ProvinceBean, so one bean type carries every level; provinceId is forwarded
        // as given, with no null or empty check.
        return Api.getInstance().service.getAllCity(provinceId).compose(RxHelper.<List<ProvinceBean>>handleResult());
    }

    /**
     * 获取该城市下的所有区
     */
    public Observable<List<ProvinceBean>> getAllDistrict(String cityId) {
        return Api.getInstance().service.getAllDistrict(cityId).compose(RxHelper.<List<ProvinceBean>>handleResult());
    }

    /**
     * 获取该区下的所有城镇
     */
    public Observable<List<ProvinceBean>> getAllTowns(String districtId) {
        return Api.getInstance().service.getAllTowns(districtId).compose(RxHelper.<List<ProvinceBean>>handleResult());
    }

    /**
     * 获取该市下所有能管理的区
     */
    public Observable<List<ProvinceBean>> getAllCanManageDistrict(String cityId, String level) {
        // The argument order here is city first, then level, matching getAllCanManagerArea;
        // swapping them sends the values in the wrong positions.
        return Api.getInstance().service.getAllCanManagerArea(cityId, level).compose(RxHelper.<List<ProvinceBean>>handleResult());

    }

    //获取区下属的可管理的城镇
    public Observable<List<ProvinceBean>> getAllCanManageTown(String areaId) {
        return Api.getInstance().service.getAllCanManagerTown(areaId).compose(RxHelper.<List<ProvinceBean>>handleResult());
    }

    //获取该镇下的所有村
    public Observable<List<ProvinceBean>> getAllCunWithTown(String townId) {
        // The service method is getAllCun, while the presenter reaches this wrapper through
        // getCunByTownId.
        return Api.getInstance().service.getAllCun(townId).compose(RxHelper.<List<ProvinceBean>>handleResult());
    }
}
