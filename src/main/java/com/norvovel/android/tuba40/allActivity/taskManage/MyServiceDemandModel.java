/*
 * Builds the two network requests behind the demand lists. Each method calls the matching endpoint
 * on the shared Api service with the user id and the page index and size as strings, and returns
 * the stream after RxHelper.handleResult. Nothing subscribes here, because
 * MyServiceDemandPresenter does that and routes the outcome to the view.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingServiceBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class MyServiceDemandModel implements BaseModel {

    public Observable<MyBidInvitingServiceBean> myBidInvitingService(String userId, String pageIndex, String pageSize){
        // Results from this stream reach the presenter after passing through
        // RxHelper.handleResult.
        Observable<MyBidInvitingServiceBean> tookenWith = Api.getInstance().service
                .myBidInvitingService(userId, pageIndex, pageSize)
                .compose(RxHelper.handleResult());
        return tookenWith;
    }

    public Observable<MyBidInvitingPurchaseBean> myBidInvitingPurchase(String userId, String pageIndex, String pageSize){
        Observable<MyBidInvitingPurchaseBean> tookenWith = Api.getInstance().service
                .myBidInvitingPurchase(userId, pageIndex, pageSize)
                .compose(RxHelper.handleResult());
        return tookenWith;
    }
}
