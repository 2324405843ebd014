/*
 * Wraps the four payment-related server calls; each passes through RxHelper.handleResult and
 * returns a typed Observable for OrderPayPresenter to subscribe to.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class OrderPayModel implements BaseModel {
    /**
     * Returns the parameters for an Alipay or WeChat payment, which the client then completes.
     */
    public Observable<RequestPayBean> requestPay(String uid, String orderId, String payWay, String amount) {
        return Api.getInstance().service.requestPay(uid, orderId, payWay, amount)
                .compose(RxHelper.handleResult());
    }

    public Observable<WalletBean> requestWallet(String uid) {
        return Api.getInstance().service.requestWallet(uid)
                .compose(RxHelper.handleResult());
    }

    /**
     * Used for WALLET payments; the presenter ignores the returned string and only acts on its
     * arrival or an error.
     */
    public Observable<String> walletPay(String uid, String orderId, String payWay, String amount) {
        return Api.getInstance().service.walletPay(uid, orderId, payWay, amount)
                .compose(RxHelper.handleResult());
    }

    /**
     * Emits a status string that OrderPayActivity reads as SUCC, REQ or FAIL.
     */
    public Observable<String> queryPayResult(String payNo) {
        return Api.getInstance().service.queryPayResult(payNo)
                .compose(RxHelper.handleResult());
    }
}
