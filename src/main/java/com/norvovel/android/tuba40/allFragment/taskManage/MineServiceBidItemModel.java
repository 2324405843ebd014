/*
 * Fetches one page of the user's service bids through the shared API service, passing the result
 * through RxHelper.handleResult and returning it as a MineServiceBidBean stream.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MineServiceBidBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class MineServiceBidItemModel implements BaseModel {

    public Observable<MineServiceBidBean> myServiceBid(String userId, String status, String page, String pageSize) {
        return Api.getInstance().service.myServiceBid(userId, status, page, pageSize)
                .compose(RxHelper.handleResult());
    }

}
