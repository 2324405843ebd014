/*
 * Runs one of three appeal-order queries and reports the page to the matching view callback; the
 * three methods differ only in which model query they call and which callback receives the bean.
 * Each shows a loading dialog when subscribed, keeps the subscription in mRxManage, and hides the
 * dialog on success or error before reporting, so a failure reaches the view as showErrorTip with
 * the message text.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.AuctionBuyBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.CutBidBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.MatBidBean;

import io.reactivex.disposables.Disposable;

/**
 * 选择申诉订单：按订单类型查询一页可申诉订单
 */
public class ComplaintChildPresenter extends BasePresenter<ComplaintChildView, ComplaintChildModel> {

    /**
     * Passes the view and a new model to setVM before any query can be made.
     */
    public ComplaintChildPresenter(ComplaintChildView view) {
        setVM(view, new ComplaintChildModel());
    }

    /**
     * 生产投标
     */
    public void queryCutappealBills(String mid, String page, String rows) {
        mModel.queryCutappealBills(mid, page, rows)
                .subscribe(new CommonObserver<CutBidBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Starting the dialog in _onSubscribe shows it before the request goes
                        // out, and adding d to mRxManage keeps the subscription tracked rather
                        // than dropped.
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(CutBidBean cutBidBean) {
                        mView.stopLoading();
                        // stopLoading comes first so the dialog is gone before the view handles
                        // the page.
                        mView.getProductionBidsOrderSuccess(cutBidBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors close the dialog too; otherwise it would stay on screen after a
                        // failed request.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 农资投标
     */
    public void queryMatappealBills(String mid, String page, String rows) {
        mModel.queryMatappealBills(mid, page, rows)
                .subscribe(new CommonObserver<MatBidBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(MatBidBean matBidBean) {
                        mView.stopLoading();
                        mView.getAgriculturalTendersOrderSuccess(matBidBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 农产品竞拍
     */
    public void queryAucappealBills(String mid, String page, String rows) {
        mModel.queryAucappealBills(mid, page, rows)
                .subscribe(new CommonObserver<AuctionBuyBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(AuctionBuyBean auctionBuyBean) {
                        mView.stopLoading();
                        // Auction orders go to getProductBiddersOrderSuccess, whose name does not
                        // match the query's; keep this pairing when editing.
                        mView.getProductBiddersOrderSuccess(auctionBuyBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
