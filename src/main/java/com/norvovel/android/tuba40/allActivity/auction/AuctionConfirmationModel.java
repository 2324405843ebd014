/*
 * Issues the network requests behind the auction confirmation screen: a detail lookup for one buy
 * record, plus agree, clinch, delete and bid-cancel actions. Each method passes its string
 * arguments unchanged to the shared Api service and composes the call with RxHelper.handleResult.
 * The resulting Observable is returned for the presenter to subscribe to. Only buyDetail yields a
 * parsed bean; the four actions yield a String.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.util.Log;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionBuysBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class AuctionConfirmationModel  implements BaseModel {


    //买家订单详情
    public Observable<AuctionBuysBean> buyDetail(String bId) {
        // The type witness on handleResult fixes the emitted type to AuctionBuysBean for the
        // presenter's observer.
        return Api.getInstance().service.buyDetail(bId)
                .compose(RxHelper.<AuctionBuysBean>

                        handleResult());
    }


    //卖家出价
    public Observable<String> auctionAgreed(String buyId, String sellId, String mid, String earnestPrice) {
        // Logs the request parameters at error level under the server's own names.
        Log.e("kk=", "?buyId=" + buyId + "&sellId=" + sellId + "&mid=" + mid + "&sellDpst=" + earnestPrice);
        // earnestPrice fills the last service argument; the presenter supplies it from its
        // sellDpst parameter.
        return Api.getInstance().service.myAuctionBuyAgreed(buyId, sellId, mid, earnestPrice).compose(RxHelper.handleResult());
    }

    //买家成交
    public Observable<String> auctionClinch(String id, String mid) {
        // The same error-level parameter log as auctionAgreed, with the record id labelled buyId.
        Log.e("kk=", "?buyId=" + id + "&mid=" + mid);
        return Api.getInstance().service.myAuctionBuyClinch(id, mid).compose(RxHelper.handleResult());
    }


    //买家删除
    public Observable<String> auctionDelete(String id, String mid) {
        return Api.getInstance().service.myAuctionBuyDelete(id, mid).compose(RxHelper.handleResult());
    }


    //    买家取消竞拍
    public Observable<String> requestBIdCancel(String bId, String mid) {
        return Api.getInstance().service.myBIdCancel(bId, mid).
                compose(RxHelper.handleResult());
    }

}
