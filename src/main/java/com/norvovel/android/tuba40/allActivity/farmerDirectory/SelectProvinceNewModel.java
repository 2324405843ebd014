/*
 * Data layer for area selection: each method calls the shared API service and composes
 * RxHelper.handleResult onto the result. It returns observables that start nothing until someone
 * subscribes.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.AreaBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class SelectProvinceNewModel implements BaseModel {


    public Observable<AreaBean> getlocalAreas(String province, String city, String area, String showLevel) {
        return Api.getInstance().service.getlocalAreas(province, city, area, showLevel)
                .compose(RxHelper.handleResult());

    }

    /**
     * Same request with an extra town level, for choosing below the district.
     */
    public Observable<AreaBean> getlocalAreas(String province, String city, String area, String town, String showLevel) {
        return Api.getInstance().service.getlocalAreas(province, city, area, town, showLevel)
                .compose(RxHelper.handleResult());

    }

    /**
     * Fetches the child areas of parent_id at the given level.
     */
    public Observable<AreaBean> getChildAreas(String parent_id, String level) {
        return Api.getInstance().service.getChildAreas(parent_id, level)
                .compose(RxHelper.handleResult());

    }




}
