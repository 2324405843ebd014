/*
 * Wraps four backend requests used by the Mine tab as RxJava Observables. Each method takes the
 * call from the shared Api instance's service and composes it with RxHelper.handleResult, so the
 * caller receives the bean type named in its signature. MinePresenter subscribes to these and
 * decides what the view sees.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * Requests of the "mine" tab.
 */
public class MineModel implements BaseModel {

    public Observable<LoginBean> memberDetails(String id) {
        return Api.getInstance().service.memberDetails(id).compose(RxHelper.<LoginBean>handleResult());
    }

    /**
     * The argument is passed through unchanged as the mid parameter of the service call.
     */
    public Observable<ServiceSiteBean> detailByMid(String mid) {
        return Api.getInstance().service.detailByMid(mid).compose(RxHelper.<ServiceSiteBean>handleResult());
    }

    public Observable<EviAuditoBean> applyDetailByMid(String mid) {
        return Api.getInstance().service.applyDetailByMid(mid).compose(RxHelper.<EviAuditoBean>handleResult());
    }

    /**
     * The only request here that takes no argument.
     */
    public Observable<ShareInfoBean> getShareInfo() {
        return Api.getInstance().service.getShareInfo().compose(RxHelper.<ShareInfoBean>handleResult());
    }
}
