/*
 * Wraps the bid-inviting details request for one demand id as an Observable, with
 * RxHelper.handleResult applied to the response stream; JobAddressPresenter subscribes to it to
 * get the addresses.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class JobAddressModel implements BaseModel {

    /**
     * 获取作业地址
     */
    public Observable<OrderDetailsServiceBean> queryJobAddressDate(String demandId) {
        return Api.getInstance().service.serviceBidInvitingDetails(demandId)
                .compose(RxHelper.<OrderDetailsServiceBean>handleResult());
    }

}
