/*
 * Drives the four requests of the WeChat sign-in. Each method subscribes to the matching
 * WXEntryModel Observable with a CommonObserver and registers the Disposable in mRxManage, so that
 * BasePresenter.onDestroy cancels it together with the page. The result then goes to exactly one
 * success or fail method of WXEntryView. WXEntryActivity calls only getWeiXinTicketData, from
 * onResp, when MyApp.WexinTag is "Login".
 */
package com.norvovel.android.tuba40.wxapi;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the WeChat sign-in. Each request shows the loading dialog on subscribe and stops
 * it on success and on error; errors go to the matching fail callback.
 */
public class WXEntryPresenter extends BasePresenter<WXEntryView, WXEntryModel> {

    /**
     * The view and model are fixed here through setVM. mContext is assigned by the caller
     * afterwards; WXEntryActivity does this in onCreate.
     */
    public WXEntryPresenter(WXEntryView view) {
        setVM(view, new WXEntryModel());
    }

    /**
     * 获取验证码
     */
    public void getVerifyCodeData(String mobile, String type) {
        mModel.requestVerifyCode(mobile, type).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The Disposable is registered before anything else. A page destroyed mid-request
                // then has it disposed, and none of the later callbacks reach the view.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String result) {
                // stopLoading runs before the result callback, so the dialog is gone before the
                // view reacts, for example by toasting or finishing.
                mView.stopLoading();
                mView.getVerifitSuccess(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.getVerifitFail(msg);
            }
        });
    }

    /**
     * 验证用户是否存在
     */
    public void getVerifyUserExitData(String mobile) {
        mModel.requestVerifyUserExit(mobile).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.getVerifitUserExitSuccess(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                // A fail here does not only mean a network error: a number that is not yet a
                // member also arrives here with its message, so the view has to read msg.
                mView.getVerifitUserExitFail(msg);
            }
        });
    }

    /**
     * Exchanges the code of the WeChat auth response for an access token and open id.
     */
    public void getWeiXinTicketData(String ticket) {
        // ticket is the code from SendAuth.Resp. On success WXEntryActivity posts the token and
        // open id through EventBus and finishes; on failure it toasts the message and finishes.
        mModel.requestWeiXinTicket(ticket).subscribe(new CommonObserver<WeiXinTicketBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("登录中，请稍后......");
            }

            @Override
            protected void _onNext(WeiXinTicketBean bean) {
                mView.stopLoading();
                mView.getWeiXinTicketSuccess(bean);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.getWeiXinTicketFail(msg);
            }
        });
    }

    /**
     * Binds the WeChat account to the phone number (registering it when new) and logs in.
     */
    public void getWeiXinLoginData(String accessToken, String openId, String mobile, String password, String code) {
        mModel.requestWeiXinLogin(accessToken, openId, mobile, password, code).subscribe(new CommonObserver<LoginBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("登录中，请稍后......");
            }

            @Override
            protected void _onNext(LoginBean bean) {
                mView.stopLoading();
                mView.getWeiXinLoginSuccess(bean);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.getWeiXinLoginFail(msg);
            }
        });
    }
}
