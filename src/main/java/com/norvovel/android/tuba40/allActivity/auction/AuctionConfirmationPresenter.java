/*
 * Drives the confirmation screen's requests: each public method subscribes to the matching model
 * call and reports back to the view. On subscription, the disposable is registered with mRxManage
 * and a loading message is shown. On a value or an error, stopLoading runs first, then the success
 * callback or showErrorTip. Either outcome therefore clears the loading indicator. The
 * constructor's setVM call supplies mView and mModel, which every request method relies on.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionBuysBean;

import io.reactivex.disposables.Disposable;

public class AuctionConfirmationPresenter extends BasePresenter<AuctionConfirmationView, AuctionConfirmationModel> {


    public AuctionConfirmationPresenter(AuctionConfirmationView mView) {
        // A fresh model is created for each presenter, so no model state is shared between
        // screens.
        setVM(mView, new AuctionConfirmationModel());
    }

    //买家拍卖详情
    public void getDetail(String id) {
        // Here the loading message is shown before the disposable is registered; the four action
        // methods do these two steps in the reverse order.
        mModel.buyDetail(id).subscribe(new CommonObserver<AuctionBuysBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(AuctionBuysBean model) {
                mView.stopLoading();
                mView.getBuyDetailSucc(model);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // The message text from CommonObserver is passed straight to the view's error
                // display.
                mView.showErrorTip(message);
            }
        });
    }


    //卖家初始报价
    public void auctionAgreed(String buyId, String sellId, String mid, String sellDpst) {
        // sellDpst is forwarded as the model's earnestPrice argument, and the call's string result
        // is handed to auctionAgreedSuc.
        mModel.auctionAgreed(buyId, sellId, mid, sellDpst).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String model) {
                mView.stopLoading();
                mView.auctionAgreedSuc(model);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
    //买家交易成功
    public void auctionClinch(String id, String mid) {
        mModel.auctionClinch(id, mid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String model) {
                mView.stopLoading();
                mView.auctionClinchSuc(model);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    //买家删除
    public void auctionDelete(String id, String mid) {
        mModel.auctionDelete(id, mid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String model) {
                mView.stopLoading();
                mView.auctionDeleteSuc(model);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    //买家取消竞拍
    public void BidCancelData(String bId, String mid) {
        // Calls the model's requestBIdCancel and reports through getBidCancelSuc; bId and mid pass
        // through unchanged.
        mModel.requestBIdCancel(bId, mid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String model) {
                mView.stopLoading();
                mView.getBidCancelSuc(model);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }


}
