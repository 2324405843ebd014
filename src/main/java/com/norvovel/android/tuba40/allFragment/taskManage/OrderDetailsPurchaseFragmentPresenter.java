/*
 * Drives the purchase order-details view through four requests that share one pattern. On
 * subscribe, each request stores its Disposable in mRxManage and shows the same loading message.
 * On success it stops loading and then calls one view callback; on error it stops loading and
 * passes the message to showErrorTip. Because loading is always stopped before the callback, a
 * callback that shows its own dialog is not cut off. The view and model are attached in the
 * constructor through setVM.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyPurchaseAllBidBean;

import io.reactivex.disposables.Disposable;

public class OrderDetailsPurchaseFragmentPresenter extends BasePresenter<OrderDetailsPurchaseFragmentView, OrderDetailsPurchaseFragmentModel> {

    public OrderDetailsPurchaseFragmentPresenter(OrderDetailsPurchaseFragmentView view) {
        setVM(view, new OrderDetailsPurchaseFragmentModel());
    }

    /**
     * The url is passed through unchanged, so the caller chooses which quote list endpoint is used
     * for demandId.
     */
    public void purchaseQuote(String url, String demandId) {
        mModel.purchaseQuote(url, demandId)
                .subscribe(new CommonObserver<MyPurchaseAllBidBean>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The Disposable is stored in mRxManage together with the presenter's
                        // other subscriptions.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(MyPurchaseAllBidBean purchaseAllBidBean) {
                        mView.stopLoading();
                        mView.purchaseQuoteSuc(purchaseAllBidBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Passes the AgreedBidPurchaseBean on to the view unchanged.
     */
    public void agreedBidPurchase(String bidId, String mid) {
        mModel.agreedBidPurchase(bidId, mid)
                .subscribe(new CommonObserver<AgreedBidPurchaseBean>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(AgreedBidPurchaseBean agreedBidPurchaseBean) {
                        mView.stopLoading();
                        mView.agreedBidPurchaseSuc(agreedBidPurchaseBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * The String result is dropped, and only the fact of success reaches the view.
     */
    public void cancelQuotePurchase(String bidId, String mid) {
        mModel.cancelQuotePurchase(bidId, mid)
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        mView.cancelQuotePurchaseSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Works like cancel, but calls deleteQuotePurchaseSuc; the view must tell the two outcomes
     * apart by which callback fires.
     */
    public void deleteQuotePurchase(String bidId, String mid) {
        mModel.deleteQuotePurchase(bidId, mid)
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        mView.deleteQuotePurchaseSuc();
                    }

                    // A failed delete reaches the view only as a message, and no delete callback
                    // is made.
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

}
