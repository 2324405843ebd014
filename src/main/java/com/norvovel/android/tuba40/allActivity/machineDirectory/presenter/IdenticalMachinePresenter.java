/*
 * Drives the same-model machine screen: each public method subscribes to one IdenticalMachineModel
 * request and reports the outcome to IdenticalMachineView. Every request follows one cycle. On
 * subscribe, the Disposable goes into mRxManage and a loading message is shown. On a result,
 * loading is stopped before the matching success callback. On an error, loading is stopped before
 * the message is shown as an error tip.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.IdenticalMachineModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.IdenticalMachineView;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryListBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 同款机器
 */
public class IdenticalMachinePresenter extends BasePresenter<IdenticalMachineView, IdenticalMachineModel> {
    public IdenticalMachinePresenter(IdenticalMachineView mView) {
        // setVM binds the given view to a fresh model. It has to run before any request method,
        // since they all read mModel and mView.
        setVM(mView, new IdenticalMachineModel());
    }

    /**
     * 同款机器列表
     */
    public void requestMachineDirectoryListGate(Map<String, String> params) {
        // The caller builds the filter map; it reaches the model unchanged.
        mModel.getMachineDirectoryList(params).subscribe(new CommonObserver<MachineDirectoryListBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The Disposable is kept in mRxManage with the presenter's other subscriptions, so
                // the request is not left untracked.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MachineDirectoryListBean bean) {
                // Loading is cleared first, so the view handles the list with no loading message
                // on screen.
                mView.stopLoading();
                mView.getMachineDirectoryListSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // The error message from the observer is shown as given.
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 加入收藏
     */
    public void addCollect(Map<String, String> params) {
        // The caller's map is forwarded unchanged, and the server's String reply goes straight to
        // addCollectSuc.
        mModel.addCollect(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // In the collect requests the loading message is shown before the Disposable is
                // registered, the reverse of the list request.
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.addCollectSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(Map<String, String> params) {
        // Mirrors addCollect step for step, except that success reaches cancelCollectSuc.
        mModel.cancelCollect(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.cancelCollectSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
