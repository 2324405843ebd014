/*
 * Drives the quote details service screen by subscribing to the model's requests and reporting the
 * outcomes to the view. All three methods follow the same sequence. On subscribe, the Disposable
 * is added to mRxManage and a loading message is shown. On a result or an error, the loading
 * indicator is stopped first, and then the view receives either a success callback or an error
 * tip. mView, mModel and mRxManage come from BasePresenter.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsServiceBean;

import io.reactivex.disposables.Disposable;

public class QuoteDetailsServicePresenter extends BasePresenter<QuoteDetailsServiceView, QuoteDetailsServiceModel> {

    /**
     * setVM pairs the view with a fresh model; the request methods below dereference mModel and
     * mView, so they rely on this having run.
     */
    public QuoteDetailsServicePresenter(QuoteDetailsServiceView view){
        setVM(view, new QuoteDetailsServiceModel());
    }

    public void queryOwnQuoteDetailsService(String quoteDetailsServiceId){
        mModel.queryOwnQuoteDetailsService(quoteDetailsServiceId)
                .subscribe(new CommonObserver<OwnQuoteDetailsServiceBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Adding the Disposable to mRxManage groups this request with the
                        // presenter's other subscriptions so they can be disposed together.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(OwnQuoteDetailsServiceBean list) {
                        // Loading is stopped before the success callback, so the view handles the
                        // result with the indicator already hidden.
                        mView.stopLoading();
                        mView.queryOwnQuoteDetailsServiceSuc(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // The message comes from CommonObserver's error handling and is shown as
                        // is.
                        mView.showErrorTip(message);
                    }
                });
    }

    public void cancelQuoteService(String bidId, String mid){
        mModel.cancelQuoteService(bidId, mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String s) {
                        // The String body is discarded; only a successful emission matters for
                        // cancelling.
                        mView.stopLoading();
                        mView.cancelQuoteServiceSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    public void deleteQuoteService(String bidId, String mid){
        mModel.deleteQuoteService(bidId, mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        // As with cancel, the String body is ignored and the callback carries no
                        // data.
                        mView.deleteQuoteServiceSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

}
