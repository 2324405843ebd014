/*
 * Builds the network requests for the bid screen: listing, details, units, cancel, receive and
 * delete. Each method calls the matching method on the Api singleton's service and returns that
 * observable after composing it with RxHelper.handleResult, typed as the payload the presenter
 * consumes. The model does not subscribe to anything itself; MyBidPresenter subscribes to it and
 * chooses what the view gets.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidDetailsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class MyBidModel implements BaseModel {
    /**
     * Page and page size arrive as strings and are forwarded in this order after the user id and
     * status.
     */
    public Observable<MyBidBean> myAuctionBuyList(String userId,String status,String page,String numPerpage){
        return Api.getInstance().service.myAuctionBuyList(userId, status, page, numPerpage).compose(RxHelper.handleResult());
    }
    /**
     * The presenter passes a bid id into it.
     */
    public Observable<MyBidDetailsBean> myBIdDetails(String buyId){
        return Api.getInstance().service.myBIdDetails(buyId).compose(RxHelper.handleResult());
    }
    /**
     * The four filter values are forwarded to getUnit in the same order they are received.
     */
    public Observable<List<String>> requestUnit(String bizModule,String category,String name,String unitCategory){
        return Api.getInstance().service.getUnit(bizModule,category,name,unitCategory).compose(RxHelper.handleResult());
    }
    /**
     * buyId is the bid id; the cancel, receive and delete calls all take it together with the
     * user id.
     */
    public Observable<String> requestBIdCancel(String buyId, String userId){
        return Api.getInstance().service.myBIdCancel(buyId,userId).compose(RxHelper.handleResult());
    }
    public Observable<String> requestBIdReceive(String buyId, String userId){
        return Api.getInstance().service.myBidReceive(buyId,userId).compose(RxHelper.handleResult());
    }
    public Observable<String> auctionDelete(String buyId, String userId){
        return Api.getInstance().service.myAuctionBuyDelete(buyId, userId).compose(RxHelper.handleResult());
    }
}
