/*
 * Success callbacks the presenter calls, one per lookup, each taking that level's
 * List<ProvinceBean>; loading and error display come from BaseView.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ProvinceBean;

import java.util.List;

public interface StationProvinceView extends BaseView {
    void getAllProvince(List<ProvinceBean> list);

    void getAllCitySuccess(List<ProvinceBean> list);

    void getAllDistrictSuccess(List<ProvinceBean> list);

    void getAllTownsSuccess(List<ProvinceBean> list);

    void getAllCanmangeDistrictSuccess(List<ProvinceBean> list);

    void getAllCanManageTownSuccess(List<ProvinceBean> list);

    void getAllCunSuccess(List<ProvinceBean> list);

    /**
     * Pairs with the presenter's getAvailableProvince and has no Success suffix.
     */
    void getAvailableProvince(List<ProvinceBean> list);
}
