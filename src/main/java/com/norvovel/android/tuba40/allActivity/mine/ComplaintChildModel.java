/*
 * Wraps three paged queries, one per order type, listing the member's orders that can be appealed.
 * Each returns the service's Observable passed through RxHelper.handleResult, so callers receive
 * the bean type directly.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.AuctionBuyBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.CutBidBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.MatBidBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * 选择申诉订单：查询可申诉的生产投标、农资投标和竞拍订单
 */
public class ComplaintChildModel implements BaseModel {

    /**
     * Arguments are forwarded in the order mid, page, rows; the announcement list takes rows
     * before page, so callers must not swap them between the two.
     */
    public Observable<CutBidBean> queryCutappealBills(String mid, String page, String rows) {
        return Api.getInstance().service.queryCutappealBills(mid, page, rows)
                .compose(RxHelper.<CutBidBean>handleResult());
    }

    public Observable<MatBidBean> queryMatappealBills(String mid, String page, String rows) {
        return Api.getInstance().service.queryMatappealBills(mid, page, rows)
                .compose(RxHelper.<MatBidBean>handleResult());
    }

    public Observable<AuctionBuyBean> queryAucappealBills(String mid, String page, String rows) {
        return Api.getInstance().service.queryAucappealBills(mid, page, rows)
                .compose(RxHelper.<AuctionBuyBean>handleResult());
    }
}
