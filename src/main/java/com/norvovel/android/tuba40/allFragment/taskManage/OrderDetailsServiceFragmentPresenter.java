/*
 * Turns each quote action on a service order into one model request and reports the outcome to
 * OrderDetailsServiceFragmentView. Each of the five request methods takes the same path. It calls
 * the model and subscribes with a CommonObserver. When the subscription starts, it registers the
 * Disposable with mRxManage and shows a loading message. On success it stops loading and passes
 * the result to a view callback. On failure it stops loading and shows the error text. mView,
 * mModel and mRxManage come from BasePresenter and are shared by all five requests; setVM in the
 * constructor sets the view and model before any request can run.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyServiceAllBidBean;

import io.reactivex.disposables.Disposable;

public class OrderDetailsServiceFragmentPresenter extends BasePresenter<OrderDetailsServiceFragmentView, OrderDetailsServiceFragmentModel> {
    public OrderDetailsServiceFragmentPresenter(OrderDetailsServiceFragmentView view) {
        // Each presenter gets its own model instance, and the view passed here is the one every
        // callback below reaches.
        setVM(view, new OrderDetailsServiceFragmentModel());
    }

    /**
     * Sends demandId to the model. The whole MyServiceAllBidBean reaches serviceNotAgreedQuoteSuc
     * with no filtering or checks here, so the view must handle an empty or null rows list.
     */
    public void serviceNotAgreedQuote(String demandId) {
        mModel.serviceNotAgreedQuote(demandId)
                .subscribe(new CommonObserver<MyServiceAllBidBean>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        // The subscription goes into mRxManage alongside the presenter's other
                        // requests. All five methods show the same loading text.
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(MyServiceAllBidBean myServiceAllBidBean) {
                        // Both this branch and _onError stop loading before calling the view, so
                        // the view handles the result or error after the indicator is gone.
                        mView.stopLoading();
                        mView.serviceNotAgreedQuoteSuc(myServiceAllBidBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.stopLoading();
                        // Only the error message string reaches the view; the request's arguments
                        // are not reported back.
                        mView.showErrorTip(error);
                    }
                });
    }

    /**
     * Same flow as serviceNotAgreedQuote but filtered by status, reporting through
     * serviceNotNotAgreedQuoteSuc.
     */
    public void serviceNotNotAgreedQuote(String demandId, String status) {
        // status and demandId go to the model unchanged, with no check of their values here.
        mModel.serviceNotNotAgreedQuote(demandId, status)
                .subscribe(new CommonObserver<MyServiceAllBidBean>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(MyServiceAllBidBean myServiceAllBidBean) {
                        mView.stopLoading();
                        mView.serviceNotNotAgreedQuoteSuc(myServiceAllBidBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.stopLoading();
                        mView.showErrorTip(error);
                    }
                });
    }

    /**
     * Sends bidId and mid to the model. The AgreedBidServiceBean it returns goes to
     * agreedBidServiceSuc, and its contr part carries the bid's Dpst fields.
     */
    public void agreedBidService(String bidId, String mid) {
        mModel.agreedBidService(bidId, mid)
                .subscribe(new CommonObserver<AgreedBidServiceBean>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(AgreedBidServiceBean agreedBidServiceBean) {
                        mView.stopLoading();
                        mView.agreedBidServiceSuc(agreedBidServiceBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.stopLoading();
                        mView.showErrorTip(error);
                    }
                });
    }

    /**
     * Cancels a quote. The response body is ignored; only success or failure reaches
     * the view.
     */
    public void cancelQuoteService(String bidId, String mid) {
        // Takes the same two arguments as agreedBidService and deleteQuoteService, but only
        // success or failure reaches the view.
        mModel.cancelQuoteService(bidId, mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        mView.stopLoading();
                        mView.cancelQuoteServiceSuc();
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.stopLoading();
                        mView.showErrorTip(error);
                    }
                });
    }

    /**
     * Deletes a quote; like cancel, the result string is dropped and the view gets
     * no payload.
     */
    public void deleteQuoteService(String bidId, String mid) {
        // Success carries no data, so nothing the view shows is updated from this response.
        mModel.deleteQuoteService(bidId, mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        mView.stopLoading();
                        mView.deleteQuoteServiceSuc();
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.stopLoading();
                        mView.showErrorTip(error);
                    }
                });
    }
}
