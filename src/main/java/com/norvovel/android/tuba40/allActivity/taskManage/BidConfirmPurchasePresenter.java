/*
 * Runs the purchase-quote requests for its view. The constructor pairs the view with a new model
 * through setVM, and each method subscribes to one model call with the same pattern. When
 * subscribed, the disposable is added to mRxManage and a loading dialog shows; a result stops the
 * loading and calls the matching success callback, and an error stops it and shows the message.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseBean;

import io.reactivex.disposables.Disposable;

public class BidConfirmPurchasePresenter extends BasePresenter<BidConfirmPurchaseView, BidConfirmPurchaseModel> {

    public BidConfirmPurchasePresenter(BidConfirmPurchaseView view) {
        setVM(view, new BidConfirmPurchaseModel());
    }

    /**
     * 获取采购报价详情
     */
    public void queryOwnQuoteDetailsPurchase(String quoteId) {
        // Subscribing here starts the request, so each call of this method sends a new request.
        mModel.queryOwnQuoteDetailsPurchase(quoteId).subscribe(new CommonObserver<OwnQuoteDetailsPurchaseBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Registering the disposable with mRxManage keeps this request with the
                // presenter's other subscriptions.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(OwnQuoteDetailsPurchaseBean bean) {
                mView.stopLoading();
                mView.queryOwnQuoteDetailsPurchaseSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 撤销采购报价
     */
    public void cancelQuotePurchase(String bidId, String mid) {
        mModel.cancelQuotePurchase(bidId, mid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String bean) {
                // The response string is ignored; the view only learns that the cancel succeeded.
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
     * Same flow as cancel: on success the returned string is discarded and deleteQuotePurchaseSuc
     * is called.
     */
    public void deleteQuotePurchase(String bidId, String mid) {
        mModel.deleteQuotePurchase(bidId, mid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.deleteQuotePurchaseSuc();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
