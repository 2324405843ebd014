/*
 * Runs the add and update bid requests for AuctionWantBiddingView. Each method gets the request
 * stream from the view model, subscribes to it, and relays the outcome to the view. At
 * subscription the disposable goes into mRxManage and the loading dialog shows. On success or
 * error, loading stops first, then the view's result method or an error tip follows.
 */
package com.norvovel.android.tuba40.allFragment.auction.dialog;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.auction.bean.NullBean;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 竞拍弹窗
 */

public class AuctionWantBiddingPresenter extends BasePresenter<AuctionWantBiddingView, AuctionWantBiddingViewModel> {

    /**
     * The view and a new view model are handed to setVM; the request methods reach them as mView
     * and mModel.
     */
    public AuctionWantBiddingPresenter(AuctionWantBiddingView mView) {
        setVM(mView, new AuctionWantBiddingViewModel());
    }

    public void getAddNewAuctionData(String sellId, String user_id, String biddingWay, String biddingPrice,
                                     String biddingTimeUnit, String biddingShowTime, String biddingDescribe, File file) {
        mModel.requestAddNewAuction(sellId, user_id, biddingWay, biddingPrice, biddingTimeUnit,
                biddingShowTime, biddingDescribe, file)
                .subscribe(new CommonObserver<NullBean>() {
                    @Override
                    protected void _onError(String message) {
                        // stopLoading runs before the tip, just as it does before the result, so
                        // loading ends on both paths.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(NullBean response) {
                        mView.stopLoading();
                        mView.getAddNewAuction(response);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // This runs at subscription, before any response: the disposable is
                        // registered first, then loading is shown.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }
                });
    }

    /**
     * Same flow as the add request, but a success goes to getUpdataAuction.
     */
    public void getUpdataAuctionData(String sellId, String user_id, String biddingWay, String biddingPrice,
                                     String biddingTimeUnit, String biddingShowTime, String biddingDescribe, File file) {
        mModel.requestUpdataAuction(sellId, user_id, biddingWay, biddingPrice, biddingTimeUnit,
                biddingShowTime, biddingDescribe, file)
                .subscribe(new CommonObserver<NullBean>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(NullBean response) {
                        mView.stopLoading();
                        mView.getUpdataAuction(response);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }
                });
    }
}
