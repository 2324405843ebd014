/*
 * Wraps two bid endpoints of the shared Api service, passing each response through
 * RxHelper.handleResult so the presenter receives a String observable.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class WantBidPurchaseModel implements BaseModel {
    /**
     * 新增采购招标投标
     *
     * @param demand_id 采购招标id
     * @param user_id   投标用户id
     * @param open_type 公开方式
     * @param prices    报价清单
     */
    public Observable<String> addPurchaseBid(String demand_id, String user_id, String open_type, String prices) {
        return Api.getInstance().service.addPurchaseBid(demand_id, user_id, open_type, prices)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 更新采购投标报价
     *
     * @param prices   报价单
     * @param delIds   需要删除的报价单ID，可为空
     */
    public Observable<String> updateMatBidPrice(String user_id, String quote_id, String prices, String updatePrices, String delIds) {
        // updatePrices is forwarded unchanged to the service call.
        return Api.getInstance().service.updateMatBidPrice(user_id, quote_id, prices, updatePrices, delIds)
                .compose(RxHelper.<String>handleResult());
    }

}
