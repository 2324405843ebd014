/*
 * Asks the shared Api service for the teams and stations of one province, city and area, and runs
 * the reply through RxHelper.handleResult so the presenter receives a paged result.
 */
package com.norvovel.android.tuba40.allActivity.chooser.serviceteam;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.PagerData;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * 服务队列表 model层
 */
public class ServiceTeamChooserModel implements BaseModel {
    public Observable<PagerData<ServiceTeamBean>> getServiceTeam(String province, String city, String area) {
        return Api.getInstance().service.getServiceTeam(province, city, area)
                .compose(RxHelper.<PagerData<ServiceTeamBean>>handleResult());
    }
}
