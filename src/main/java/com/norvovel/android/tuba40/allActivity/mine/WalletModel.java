/*
 * Model for the wallet screens. Each method sends one wallet request through the shared Api
 * service and passes the result through RxHelper.handleResult() before returning it, without
 * subscribing. Callers such as WalletPressent subscribe and handle the outcome.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * 钱包M层
 */
public class WalletModel implements BaseModel {

    public Observable<WalletBean> requestWallet(String mid) {
        return Api.getInstance().service.requestWallet(mid).compose(RxHelper.handleResult());
    }

    /**
     * accType is "WX" or "ALI"; for WeChat the account is the auth code.
     */
    public Observable<String> addWalletAccount(String mid, String account, String accType) {
        return Api.getInstance().service.addWalletAccpunt(mid, account, accType).compose(RxHelper.handleResult());
    }

    /**
     * Removes the account of the given type, so no account value is sent.
     */
    public Observable<String> deleteWalletAccount(String mid, String accType) {
        return Api.getInstance().service.deleteWalletAccount(mid, accType).compose(RxHelper.handleResult());
    }

    /**
     * amount travels as the text the caller gives; no parsing or rounding happens here.
     */
    public Observable<RequestPayBean> requestRechargePay(String mid, String amount, String channel) {
        return Api.getInstance().service.requestRechargePay(mid, amount, channel).compose(RxHelper.handleResult());
    }

    public Observable<String> requestWithDraw(String mid, String amount, String channel) {
        return Api.getInstance().service.requestWithDraw(mid, amount, channel).compose(RxHelper.handleResult());
    }
}
