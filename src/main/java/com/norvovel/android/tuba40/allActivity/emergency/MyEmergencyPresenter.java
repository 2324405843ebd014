/*
 * Connects MyEmergencyView to MyEmergencyModel. Each request method subscribes to a model
 * Observable with a CommonObserver. On subscribe it stores the Disposable in mRxManage and shows a
 * loading dialog; on result or error it first stops loading, then calls the matching view
 * callback. List failures go to showErrorTip, while cancel and delete failures use their own fail
 * callbacks.
 */
package com.norvovel.android.tuba40.allActivity.emergency;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyBean;

import io.reactivex.disposables.Disposable;

/**
 * 我的临时应急Presenter
 */
public class MyEmergencyPresenter extends BasePresenter<MyEmergencyView, MyEmergencyModel> {
    public MyEmergencyPresenter(MyEmergencyView baseView) {
        // Hands the view and a new model to the base class; the methods below use them as mView
        // and mModel.
        setVM(baseView, new MyEmergencyModel());
    }

    /**
     * 发送获取临时应急的请求
     * 
     * @param userId
     * @param page
     * @param pageSize
     */
    public void requestMyEmergDemandGate(String userId, String page, String pageSize) {
        mModel.getMyEmergDemandGate(userId, page, pageSize).subscribe(new CommonObserver<MyEmergencyBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The Disposable goes into the base class's mRxManage before the loading dialog is
                // shown.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MyEmergencyBean myEmergencyBean) {
                mView.stopLoading();
                mView.getMyEmergencySuc(myEmergencyBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // List failures reach showErrorTip, which also passes the row count to
                // failureAfter.
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 取消临时应急的请求
     */
    public void requestCancelEmergDemandGate(String userId, String demandId) {
        mModel.getCancelEmergDemandGate(userId, demandId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                // Loading is stopped before getMyEmergencyCancelSuc, which calls startRefresh, so
                // this dialog is closed first.
                mView.stopLoading();
                mView.getMyEmergencyCancelSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.getMyEmergencyCancelFail(message);
            }
        });
    }

    /**
     * 删除临时应急的请求
     */
    public void requestDeleteEmergDemandGate(String userId, String demandId) {
        mModel.getDeleteEmergDemandGate(userId, demandId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.getMyEmergencyDeleteSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.getMyEmergencyDeleteFail(message);
            }
        });
    }
}
