/*
 * Wraps each server call the registration screen's presenter may need as an RxJava Observable.
 * Every method forwards its arguments unchanged to the matching method of
 * Api.getInstance().service and passes the stream through RxHelper.handleResult. Nothing is
 * subscribed here; RegisterPresenter subscribes and routes the results to the view.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class RegisterModel implements BaseModel {
    /**
     * 获取验证码
     */
    public Observable<String> requestVerifyCode(String mobile,String type) {
        // type is passed through as given; RegisterActivity passes "REGISTER".
        return Api.getInstance().service.getGoVerifyCode(mobile,type)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     *获取验证用户是否存在
     */
    public Observable<String> requestVerifyUserExit(String phone) {
        // The presenter relies on this stream's error message, not on its value, to learn whether
        // the number is free.
        return Api.getInstance().service.getVerifyUserExit(phone)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 校验验证码是否正确
     */
    public Observable<String> correctionVerificationCode(String mobile,String check,String type) {
        return Api.getInstance().service.getCorrectionVerificationCode(mobile,check, type)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 注册
     */
    public Observable<LoginBean> requestRegister(String mobile, String type, String passWord, String sessionCheckCode) {
        // sessionCheckCode receives the verification code the user typed, after
        // correctionVerificationCode has accepted it.
        return Api.getInstance().service.getRegister(mobile,type,passWord,sessionCheckCode)
                .compose(RxHelper.<LoginBean>handleResult());
    }
    /**
     * 收集地址信息
     */
    public Observable<String> requestUploadLocation(String mid, String province, String city, String area, String town, String village, String addr, String longitude , String latitude) {
        return Api.getInstance().service.uploadLocation(mid,province,city,area,town,village,addr,longitude,latitude)
                .compose(RxHelper.<String>handleResult());
    }


    /**
     * 账号密码登录
     */
    public Observable<LoginBean> requestLogin(String account, String passWord) {
        return Api.getInstance().service.getLogin(account, passWord)
                .compose(RxHelper.<LoginBean>handleResult());
    }

    /**
     * 修改密码
     */
    public Observable<String> requestUpdatePwd(String mobile,String passWord,String category ,String code) {
        return Api.getInstance().service.getUpdatePwd(mobile,passWord,category,code)
                .compose(RxHelper.<String>handleResult());
    }
}
