/*
 * Each public method subscribes to the matching model Observable with a CommonObserver and
 * registers the subscription in mRxManage. It then maps the outcome to one view callback. The
 * fetched bean goes to queryOwnQuoteDetailsPurchaseSuc, while settlement, cancel and delete report
 * success without passing on the returned string. Any failure reaches the view only as a message
 * through showErrorTip. The constructor hands the view and a new model to setVM, and the methods
 * read them back as mView and mModel.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseBean;

import io.reactivex.disposables.Disposable;

/**
 * Runs the purchase quote requests and reports their outcome to the view, with the loading
 * indicator shown for the length of each request.
 */
public class QuoteDetailsPurchasePresenter extends BasePresenter<QuoteDetailsPurchaseView, QuoteDetailsPurchaseModel> {

    public QuoteDetailsPurchasePresenter(QuoteDetailsPurchaseView view) {
        // A fresh model is created for each presenter; the model declares no fields, so it carries
        // no state between requests.
        setVM(view, new QuoteDetailsPurchaseModel());
    }

    public void queryOwnQuoteDetailsPurchase(String quoteId) {
        mModel.queryOwnQuoteDetailsPurchase(quoteId)
                .subscribe(new CommonObserver<OwnQuoteDetailsPurchaseBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Adding the Disposable to mRxManage keeps the request among the
                        // presenter's managed subscriptions. The loading text appears as soon as
                        // the subscription starts, before any response.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(OwnQuoteDetailsPurchaseBean result) {
                        // The dialog is closed before the result is passed on, so the view's
                        // success handler runs with no loading shown.
                        mView.stopLoading();
                        mView.queryOwnQuoteDetailsPurchaseSuc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error path also closes the dialog, so the loading shown in
                        // _onSubscribe is closed on both the success path and the error path.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    public void settlement(String bidId, String mid) {
        mModel.settlement(bidId, mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        // The string the server returns is dropped; settlementSuc takes no
                        // argument.
                        mView.stopLoading();
                        mView.settlementSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    public void cancelQuotePurchase(String bidId, String mid) {
        mModel.cancelQuotePurchase(bidId, mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        // Cancel follows the same order as settlement: close the dialog, then
                        // report success without data.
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

    public void deleteQuotePurchase(String bidId, String mid) {
        mModel.deleteQuotePurchase(bidId, mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        // Delete also ignores the returned string and only signals success.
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
