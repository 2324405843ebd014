/*
 * Connects the service bid confirmation view to BidConfirmServiceModel: each public method
 * subscribes to one model request and turns its outcome into view calls. Every request takes the
 * same path. On subscribe, the Disposable goes to mRxManage and a loading dialog is shown. Then
 * success or error first stops the loading and then reports to the view. mView, mModel and
 * mRxManage come from BasePresenter and are set through setVM in the constructor.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidServiceBean;

import io.reactivex.disposables.Disposable;

/**
 * <p>description： 服务竞标确认 </P>
 */

public class BidConfirmServicePresenter extends BasePresenter<BidConfirmServiceView, BidConfirmServiceModel> {

    public BidConfirmServicePresenter(BidConfirmServiceView view) {
        // The presenter creates its own model, so callers supply only the view.
        setVM(view, new BidConfirmServiceModel());
    }

    //服务类我的自身报价详情
    public void queryOwnQuoteDetailsService(String quoteId) {
        mModel.queryOwnQuoteDetailsService(quoteId).subscribe(new CommonObserver<OwnQuoteDetailsServiceBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The subscription goes to mRxManage before the loading dialog appears, so
                // BasePresenter tracks it from the moment the request is live.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(OwnQuoteDetailsServiceBean bean) {
                // stopLoading runs before the result is delivered, so the dialog is already gone
                // if the view's success handler opens another screen or finishes.
                mView.stopLoading();
                mView.queryOwnQuoteDetailsServiceSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                // Errors arrive here as a message string from CommonObserver and are shown as a
                // tip; no retry is made.
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    //同意参与竞标
    public void agreedBidService(String quoteId, String mid) {
        mModel.agreedBidService(quoteId, mid).subscribe(new CommonObserver<AgreedBidServiceBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(AgreedBidServiceBean bean) {
                mView.stopLoading();
                mView.agreedBidServiceSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    //服务类取消报价
    public void cancelQuoteService(String quoteId, String mid){
        mModel.cancelQuoteService(quoteId, mid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
                // The returned String is ignored; only the fact that the request succeeded reaches
                // the view.
                mView.cancelQuoteServiceSuc();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    //删除报价单
    public void deleteQuoteService(String quoteId, String mid){
        // Same flow as cancelQuoteService, ending in deleteQuoteServiceSuc.
        mModel.deleteQuoteService(quoteId, mid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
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
