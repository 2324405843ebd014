package com.norvovel.android.tuba40.wxapi;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;

/**
 * Results of the WeChat sign-in: the ticket exchange and the phone binding.
 */
public interface WXEntryView extends BaseView {

    /**
     * The SMS code was sent.
     */
    void getVerifitSuccess(String result);

    /**
     * The SMS code was not sent; msg is the error text from the request.
     */
    void getVerifitFail(String msg);

    /**
     * The phone number belongs to a member.
     */
    void getVerifitUserExitSuccess(String result);

    /**
     * The existence check failed; the message tells why ("会员不存在" for a new number).
     */
    void getVerifitUserExitFail(String msg);

    /**
     * The WeChat auth code was exchanged for an access token and open id.
     */
    void getWeiXinTicketSuccess(WeiXinTicketBean bean);

    /**
     * No token or open id came back, so the phone binding has nothing to bind.
     */
    void getWeiXinTicketFail(String msg);

    /**
     * The WeChat account was bound to the phone number and the member logged in.
     */
    void getWeiXinLoginSuccess(LoginBean bean);

    /**
     * Binding or login failed; msg is the error text from the request.
     */
    void getWeiXinLoginFail(String msg);
}
