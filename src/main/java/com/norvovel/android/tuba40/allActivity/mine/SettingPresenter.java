/*
 * Turns SettingModel requests into SettingView updates. Each method shows a loading message on
 * subscribe and keeps the Disposable in mRxManage. When the request ends, it stops loading before
 * calling either the matching success callback or showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

public class SettingPresenter extends BasePresenter<SettingView,SettingModel> {
    public SettingPresenter(SettingView view) {
        setVM(view,new SettingModel());
    }

    /**
     * The view receives the password-change reply string exactly as the request emitted it.
     */
    public void modifyPasswordData(String id,String oldPassword,String newPassword){
        mModel.modifyPassword(id,oldPassword,newPassword).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("修改中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.modifyPasswordSuccess(data);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }

    public void clearLocation(String id){
        mModel.clearLocation(id).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                // The reply string is dropped; the view only learns that the location was cleared.
                mView.getClearLocationDataSuccess();
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }
}
