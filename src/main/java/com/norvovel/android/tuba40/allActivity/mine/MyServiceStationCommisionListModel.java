/*
 * Wraps the service call for a member's commission detail records and returns an Observable of
 * SiteMemBrkgDetailVOBean for the presenter.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.SiteMemBrkgDetailVOBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class MyServiceStationCommisionListModel implements BaseModel {
    public Observable<SiteMemBrkgDetailVOBean> querySiteMemBrkgDetails(Map<String, String> params) {
        // The params map goes to the service unchanged, and RxHelper.handleResult is applied
        // before anyone subscribes.
        return Api.getInstance().service.querySiteMemBrkgDetails(params)
                .compose(RxHelper.<SiteMemBrkgDetailVOBean>handleResult());
    }
}
