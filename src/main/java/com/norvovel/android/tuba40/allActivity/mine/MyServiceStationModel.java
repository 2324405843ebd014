/*
 * Wraps four service endpoints for the service-station screen: the member list by query map, share
 * data by site id, site detail by mid, and member details by mid. Each returns an Observable
 * passed through RxHelper.handleResult, so nothing runs until the caller subscribes.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.QuerySiteMemsBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareForSiteBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class MyServiceStationModel implements BaseModel {
    public Observable<QuerySiteMemsBean> querySiteMems(Map<String, String> params) {
        return Api.getInstance().service.querySiteMems(params)
                .compose(RxHelper.<QuerySiteMemsBean>handleResult());
    }

    public Observable<ShareForSiteBean> shareForSite(String siteId){
        return Api.getInstance().service.shareForSite(siteId)
                .compose(RxHelper.<ShareForSiteBean>handleResult());
    }

    /**
     * detailByMid and memberDetails both take a mid but reach different endpoints: this one
     * returns site details as a ServiceSiteBean, while the one below returns a LoginBean.
     */
    public Observable<ServiceSiteBean> detailByMid(String mid){
        return Api.getInstance().service.detailByMid(mid)
                .compose(RxHelper.<ServiceSiteBean>handleResult());
    }

    public Observable<LoginBean> memberDetails(String mid){
        return Api.getInstance().service.memberDetails(mid)
                .compose(RxHelper.<LoginBean>handleResult());
    }

}
