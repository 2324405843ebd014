/*
 * Wraps three purchase bid network calls. Each takes the bid id (plus the user id for cancel and
 * delete), calls the shared Api service, and composes RxHelper.handleResult to produce an
 * Observable of the payload. Nothing is subscribed here, so a request runs only when the caller
 * subscribes.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsPurchaseBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class OrderDetailsPurchaseModel implements BaseModel {

    /**
     * 采购招标详情
     * @param id 标的ID
     */
    public Observable<OrderDetailsPurchaseBean> purchaseBidInvitingDetails(String id) {
        return Api.getInstance().service.purchaseBidInvitingDetails(id)
                .compose(RxHelper.<OrderDetailsPurchaseBean>handleResult());
    }

    /**
     * 采购招标_取消招标
     * @param id 标的ID
     * @param userId 用户ID
     */
    public Observable<String> cancelPurchaseBidInviting(String id,String userId) {
        return Api.getInstance().service.cancelPurchaseBidInviting(id,userId)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 采购招标_删除招标
     * @param id 标的ID
     * @param userId 用户ID
     */
    public Observable<String> deletePurchaseBidInviting(String id,String userId) {
        return Api.getInstance().service.deletePurchaseBidInviting(id,userId)
                .compose(RxHelper.<String>handleResult());
    }
}
