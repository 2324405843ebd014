/*
 * Builds the paged purchase-bid request: the user id, status, page and page size go unchanged to
 * the shared Api service, and RxHelper.handleResult is composed onto the result. The Observable
 * does nothing until MinePurchaseBidItemPresenter subscribes.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MinePurchaseBidBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class MinePurchaseBidItemModel implements BaseModel {

    public Observable<MinePurchaseBidBean> myPurchaseBid(String userId, String status, String page, String pagesize) {
        // All four arguments are strings, page numbers included.
        return Api.getInstance().service.myPurchaseBid(userId, status, page, pagesize)
                .compose(RxHelper.<MinePurchaseBidBean>handleResult());
    }
}
