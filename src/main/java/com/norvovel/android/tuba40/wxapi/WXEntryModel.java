/*
 * Wraps the API service calls that the WeChat sign-in needs: sending an SMS code, checking that a
 * phone number belongs to a member, exchanging the auth code and binding the account. Each method
 * only composes RxHelper.handleResult onto the call and returns the Observable, which
 * WXEntryPresenter subscribes to.
 */
package com.norvovel.android.tuba40.wxapi;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * Requests of the WeChat sign-in and the phone binding.
 */
public class WXEntryModel implements BaseModel {

    public Observable<String> requestVerifyCode(String mobile, String type) {
        return Api.getInstance().service.getGoVerifyCode(mobile, type).compose(RxHelper.<String>handleResult());
    }

    public Observable<String> requestVerifyUserExit(String mobile) {
        return Api.getInstance().service.getVerifyUserExit(mobile).compose(RxHelper.<String>handleResult());
    }

    /**
     * The ticket is the code of the WeChat auth response.
     */
    public Observable<WeiXinTicketBean> requestWeiXinTicket(String ticket) {
        // The explicit type argument fixes the Observable's item type, so getWeiXinTicketData
        // receives a WeiXinTicketBean.
        return Api.getInstance().service.getWeiXinLoginTicket(ticket).compose(RxHelper.<WeiXinTicketBean>handleResult());
    }

    public Observable<LoginBean> requestWeiXinLogin(String accessToken, String openId, String mobile, String password, String code) {
        return Api.getInstance().service.getWeiXinLogin(accessToken, openId, mobile, code, password)
                .compose(RxHelper.<LoginBean>handleResult());
    }
}
