/*
 * Builds the three address lookups from the shared Api service. Each applies RxHelper.handleResult
 * to get a plain List of ProvinceBean. Cities are looked up by a province's id and districts by a
 * city's id.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ProvinceBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class SelectProvinceModel implements BaseModel {
    public Observable<List<ProvinceBean>> getAllProvince() {
        return Api.getInstance().service.getAllProvince()
                .compose(RxHelper.<List<ProvinceBean>>handleResult());
    }
    public Observable<List<ProvinceBean>> getAllCity(String provinceId) {
        // provinceId is the id of a ProvinceBean from the province list.
        return Api.getInstance().service.getAllCity(provinceId)
                .compose(RxHelper.<List<ProvinceBean>>handleResult());
    }
    public Observable<List<ProvinceBean>> getAllDistrict(String cityId) {
        return Api.getInstance().service.getAllDistrict(cityId)
                .compose(RxHelper.<List<ProvinceBean>>handleResult());
    }
}
