/*
 * Supplies the three network reads behind the demand details screen: demand details by demand id
 * and mid, member details by id, and service provider details by mid. Each method takes its stream
 * from the service on Api.getInstance(), passes it through RxHelper.handleResult and returns it
 * without subscribing. The presenter does the subscribing and handles the results.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * 生产需求、服务需求详情 model层
 */
public class ProductionDetailsModel implements BaseModel {
    //需求详情
    public Observable<OrderDetailsServiceBean> getProductionDetails(String demandId, String mid) {
        // The type argument is given explicitly, so handleResult yields an Observable of this bean
        // type for the presenter.
        return Api.getInstance().service.getProductionDetails(demandId, mid)
                .compose(RxHelper.<OrderDetailsServiceBean>handleResult());
    }

    //会员信息
    public Observable<LoginBean> getMemGate(String id) {
        return Api.getInstance().service.memberDetails(id)
                .compose(RxHelper.<LoginBean>handleResult());
    }

    //服务商认证信息
    public Observable<ServicerDetailBean> getServicer(String mid) {
        return Api.getInstance().service.servicerDetail(mid)
                .compose(RxHelper.<ServicerDetailBean>handleResult());
    }
}
