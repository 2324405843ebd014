/*
 * Connects the two list screens to MyServiceDemandModel. Each method subscribes to one model
 * request and turns its outcome into view calls. Subscribing shows a progress dialog, and both the
 * success path and the error path close it before passing on the page or the error message. Every
 * disposable goes to mRxManage, which the base presenter holds.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingServiceBean;

import io.reactivex.disposables.Disposable;

public class MyServiceDemandPresenter extends BasePresenter<MyServiceDemandView, MyServiceDemandModel> {

    public MyServiceDemandPresenter(MyServiceDemandView view) {
        // Binds the given view to a new model through setVM, and mView and mModel are used from
        // then on.
        setVM(view, new MyServiceDemandModel());
    }

    public void myBidInvitingService(String userId, String pageIndex, String pageSize){
        mModel.myBidInvitingService(userId, pageIndex, pageSize)
                .subscribe(new CommonObserver<MyBidInvitingServiceBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Adding the disposable to mRxManage hands the lifetime of the request to
                        // the base presenter's Rx manager.
                        mRxManage.add(d);
                        // The dialog opens when the subscription starts, before any response
                        // arrives.
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(MyBidInvitingServiceBean myBidInvitingServiceBean) {
                        // Closing the dialog first means the list update runs with no dialog on
                        // screen.
                        mView.stopLoading();
                        mView.myBidInvitingServiceSuc(myBidInvitingServiceBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error path also closes the dialog, then shows the message and
                        // updates the refresh state through showErrorTip.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    public void myBidInvitingPurchase(String userId, String pageIndex, String pageSize){
        mModel.myBidInvitingPurchase(userId, pageIndex, pageSize)
                .subscribe(new CommonObserver<MyBidInvitingPurchaseBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(MyBidInvitingPurchaseBean myBidInvitingPurchaseBean) {
                        mView.stopLoading();
                        mView.myBidInvitingPurchaseSuc(myBidInvitingPurchaseBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });

    }
}
