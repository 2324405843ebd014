/*
 * Drives the order-details screen: each public method starts one model request, and its observer
 * shows a loading message when subscribed, then stops loading and reports either a success
 * callback or an error tip to the view. Every subscription is added to mRxManage. The constructor
 * hands the view and a new model to setVM, and the methods reach them as mView and mModel, so
 * those calls rely on that setup.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;

import io.reactivex.disposables.Disposable;

/**
 * 描述: 订单详情
 */
public class OrderDetailsServicePresenter extends BasePresenter<OrderDetailsServiceView, OrderDetailsServiceModel> {

    public OrderDetailsServicePresenter(OrderDetailsServiceView view) {
        setVM(view, new OrderDetailsServiceModel());
    }

    public void serviceBidInvitingDetails(String demandId) {
        // Subscribing here is what actually sends the request.
        mModel.serviceBidInvitingDetails(demandId)
                .subscribe(new CommonObserver<OrderDetailsServiceBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Keeping the Disposable in mRxManage tracks this request alongside the
                        // presenter's other subscriptions.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(OrderDetailsServiceBean orderDetailsBean) {
                        // Loading is closed on both the success and the error path, so the
                        // indicator does not outlive the request.
                        mView.stopLoading();
                        mView.serviceBidInvitingDetailsSuc(orderDetailsBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                })
        ;
    }

    public void cancelServiceBidInviting(String demandId, String mid) {
        mModel.cancelServiceBidInviting(demandId,mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String s) {
                        // The returned string is ignored; only the fact of success reaches the
                        // view.
                        mView.stopLoading();
                        mView.cancelServiceBidInvitingSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                })
        ;
    }

    public void deleteServiceBidInviting(String demandId, String mid) {
        mModel.deleteServiceBidInviting(demandId,mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        // Same flow as cancel, differing only in the model call and the view
                        // callback.
                        mView.deleteServiceBidInvitingSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                })
        ;
    }
}
