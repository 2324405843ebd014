/*
 * The three list callbacks that SelectProvincePresenter calls with province, city and district
 * results; loading and error callbacks come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ProvinceBean;

import java.util.List;

public interface SelectProvinceView extends BaseView {
    void getAllProvince(List<ProvinceBean> provinceBeanList);
    void getAllCitySuccess(List<ProvinceBean> provinceBeanList);
    void getAllDistrictSuccess(List<ProvinceBean> provinceBeanList);
}
