/*
 * Turns model requests into view callbacks. Most methods subscribe a CommonObserver to a
 * RegisterModel Observable, add the Disposable to mRxManage, show a loading dialog on subscribe,
 * and on result or error first hide the dialog and then call one RegisterView method. The activity
 * chains registration through these callbacks: existence check, code request, code check, then the
 * register call.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.util.Log;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.obstacle.ObstacleModel;

import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends BasePresenter<RegisterView, RegisterModel> {
    /**
     * mView and mModel, used by the methods below, come from this setVM call.
     */
    public RegisterPresenter(RegisterView registerView) {
        setVM(registerView, new RegisterModel());
    }

    /**
     * 获取验证码
     */
    public void getVerifyCodeData(String mobile,String type) {
        mModel.requestVerifyCode(mobile,type).subscribe(new CommonObserver<String>() {
            // stopLoading comes first in both branches, so the dialog opened in _onSubscribe
            // closes whatever the outcome.
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.getVerifitSuccess(result);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // Holding the Disposable in mRxManage ties the request to the presenter's shared
                // subscription set.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }


        });
    }
    /**
     * 验证用户是否存在
     */
    public void getVerifyUserExitData(String mobile) {
        mModel.requestVerifyUserExit(mobile).subscribe(new CommonObserver<String>() {
            // Errors go to getVerifitUserExitFail rather than showErrorTip because the activity
            // reads the error text to decide whether the number is free.
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.getVerifitUserExitFail(msg);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.getVerifitUserExitSuccess(result);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }


        });
    }
    /**
     * 校验验证码是否正确
     */
    public void getCorrectionVerificationCodeDate(String mobile,String check,String type) {
        mModel.correctionVerificationCode(mobile,check,type).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            // Only this success moves the flow on, through the activity, to getRegisterData.
            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.getCorrectionVerificationCodeSuccess(result);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }


        });
    }

    /**
     * 注册接口
     */
    public void getRegisterData(String mobile, String type, String passWord, String sessionCheckCode) {
        mModel.requestRegister(mobile, type, passWord, sessionCheckCode).subscribe(new CommonObserver<LoginBean>() {
            // Registration failures reach the view through showErrorTip, not getRegisterFail.
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            protected void _onNext(LoginBean result) {
                mView.stopLoading();
                mView.getRegisterSuccess(result);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

    /**
     * 登陆接口
     */
    public void getLoginData(String account, String password) {
        mModel.requestLogin(account, password).subscribe(new CommonObserver<LoginBean>() {

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            protected void _onNext(LoginBean result) {
                mView.stopLoading();
                mView.getLoginSuccess(result);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("登录中，请稍后......");
                mRxManage.add(d);
            }
        });
    }


    /**
     * 修改密码
     */
    public void geUpdatePwdData(String mobile, String passWord, String category, String code) {
        mModel.requestUpdatePwd(mobile,passWord,category,code).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.getUpdatePwdSuccess(result);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }
        });
    }
    /**
     * 上传定位信息
     */
    public void getUploadLocationData(String mid, String province, String city, String area, String town, String village, String addr, String longitude , String latitude) {
        // No loading dialog, and both result and error are dropped; only the Disposable is kept.
        mModel.requestUploadLocation(mid,province,city,area,town,village,addr,longitude,latitude).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String msg) {
            }

            @Override
            protected void _onNext(String result) {
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }
        });
    }
    /**
     * 点批次详情
     */
    public void getPointsDetails(String pointId) {
        // Uses a new ObstacleModel instead of mModel and keeps no Disposable, so this request is
        // not held in mRxManage.
        ObstacleModel model = new ObstacleModel();
        model.getPointsDetails(pointId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(String obstaclePointBean) {

                Log.d("TAG", "_onNext: "+obstaclePointBean);
                // RegisterView's default getPointsDetailsSuccess does nothing, so this has effect
                // only for a view that overrides it; errors are ignored.
                mView.getPointsDetailsSuccess(obstaclePointBean);

            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }

}
