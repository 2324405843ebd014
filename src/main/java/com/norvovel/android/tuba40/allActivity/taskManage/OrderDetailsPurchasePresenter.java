/*
 * Connects the purchase order details screen to its model. Each public method asks the model for
 * an Rx stream keyed by the bid id, plus the user id for cancel and delete, and subscribes a
 * CommonObserver that reports back to the view. On subscribe, the Disposable goes to mRxManage and
 * a loading message appears. Both the success and error paths stop loading first, then either show
 * the error text or call the matching success callback.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsPurchaseBean;

import io.reactivex.disposables.Disposable;

public class OrderDetailsPurchasePresenter extends BasePresenter<OrderDetailsPurchaseView, OrderDetailsPurchaseModel> {

    public OrderDetailsPurchasePresenter(OrderDetailsPurchaseView orderDetailsPurchaseView) {
        // Pairs the given view with a new model; every request below reads from mModel and reports
        // to mView.
        setVM(orderDetailsPurchaseView, new OrderDetailsPurchaseModel());
    }

    public void purchaseBidInvitingDetails(final String bidId) {
        mModel.purchaseBidInvitingDetails(bidId).subscribe(new CommonObserver<OrderDetailsPurchaseBean>() {
            @Override
            protected void _onError(String err) {
                mView.stopLoading();
                mView.showErrorTip(err);
            }

            @Override
            protected void _onNext(OrderDetailsPurchaseBean orderDetailsPurchaseBean) {
                mView.stopLoading();
                mView.purchaseBidInvitingDetailsSuc(orderDetailsPurchaseBean);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

    public void cancelPurchaseBidInviting(final String id, final String userId) {
        mModel.cancelPurchaseBidInviting(id, userId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String err) {
                mView.stopLoading();
                mView.showErrorTip(err);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.cancelPurchaseBidInvitingSuc();
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

    public void deletePurchaseBidInviting(final String id, final String userId) {
        mModel.deletePurchaseBidInviting(id, userId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String err) {
                mView.stopLoading();
                mView.showErrorTip(err);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.deletePurchaseBidInvitingSuc();
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }
}
