/*
 * Connects the purchase bid screen to its model for two requests, submitting a bid and updating
 * one. Each public method passes its arguments to the matching model call and subscribes with a
 * CommonObserver. On subscribe the disposable goes to mRxManage and a loading tip is shown; on
 * success or error the tip is stopped before the view is told the outcome. The constructor gives
 * the base class the view and a new WantBidPurchaseModel through setVM, and both methods then use
 * the inherited mModel and mView.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

public class WantBidPurchasePresenter extends BasePresenter<WantBidPurchaseView, WantBidPurchaseModel> {

    public WantBidPurchasePresenter(WantBidPurchaseView view) {
        setVM(view, new WantBidPurchaseModel());
    }

    /**
     * 采购端填写出价
     */
    public void addPurchaseBid(String demandId, String userId, String openType, String prices) {
        mModel.addPurchaseBid(demandId, userId, openType, prices)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        // The disposable is kept in mRxManage so this request is held with the
                        // presenter's other subscriptions.
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String srting) {
                        // Loading is stopped first, so the view's success callback runs with the
                        // indicator already hidden; the server's string is passed on unchanged.
                        mView.stopLoading();
                        mView.addPurchaseBidSuc(srting);
                    }

                    @Override
                    protected void _onError(String message) {
                        // CommonObserver delivers failures as a message string, which is shown as
                        // a tip once loading stops.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 采购端修改竞价
     */
    public void updateMatBidPrice(String userId, String bidId, String prices, String updatePrices, String delIds) {
        mModel.updateMatBidPrice(userId, bidId, prices, updatePrices, delIds)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String srting) {
                        mView.stopLoading();
                        // The result string is dropped here, so the view only learns that the
                        // update succeeded.
                        mView.updateMatBidPriceSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
