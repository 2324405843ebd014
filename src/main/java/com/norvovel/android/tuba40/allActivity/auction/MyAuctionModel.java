/*
 * Fetches one page of a user's auctions from the Api service and passes the stream through
 * RxHelper.handleResult() before returning it to the presenter, which subscribes.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyAuctionListBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class MyAuctionModel implements BaseModel {
    public Observable<MyAuctionListBean> getMyAuctionList(String userId,String page, String limit) {
        return Api.getInstance().service.getMyAuctionList(userId,page,limit)
                .compose(RxHelper.handleResult());
    }
}
