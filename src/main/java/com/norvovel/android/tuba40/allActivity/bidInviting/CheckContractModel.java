/*
 * Provides the two requests behind the contract-details screen: the contract for a bid id, and a
 * member's profile. Each one returns an RxJava Observable taken from the shared Api service and
 * passed through RxHelper.handleResult(). Subscribing is left to CheckContractPresenter.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ContractDetailsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class CheckContractModel implements BaseModel {

    /**
     * 获取合约详情
     *
     * @param bidId 标的id
     */
    public Observable<ContractDetailsBean> getContractDetails(String bidId) {
        // Nothing here subscribes or chooses threads. The presenter subscribes and handles loading
        // and errors.
        return Api.getInstance().service.getContractDetails(bidId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取个人信息
     *
     * @param memberId  用户id
     */
    public Observable<LoginBean> memberDetails(String memberId) {
        // This uses the same result handling as the contract call, and a LoginBean carries the
        // member data.
        return Api.getInstance().service.memberDetails(memberId)
                .compose(RxHelper.handleResult());
    }


}
