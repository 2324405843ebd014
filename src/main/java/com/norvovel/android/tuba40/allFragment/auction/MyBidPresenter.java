/*
 * Connects MyBidView to MyBidModel. Each public method subscribes to one model request using the
 * same pattern. When the request starts, the disposable is added to mRxManage and a loading dialog
 * is shown. When it succeeds, loading stops and the result goes to the matching view callback.
 * When it fails, loading stops and the error message goes to showErrorTip. Since every failure
 * uses the same showErrorTip, any failed request also reaches the fragment's list failure
 * handling.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidDetailsBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyBidPresenter extends BasePresenter<MyBidView, MyBidModel> {
    public MyBidPresenter(MyBidView view) {
        // Pairs this presenter with the view and a new model instance, so mView and mModel are
        // ready for the request methods.
        setVM(view, new MyBidModel());
    }

    public void myAuctionBuyList(String userId,String status,String page,String numPerpage) {
        mModel.myAuctionBuyList(userId, status, page, numPerpage).subscribe(new CommonObserver<MyBidBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Each disposable is kept in mRxManage together with the presenter's other
                // subscriptions.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MyBidBean bean) {
                // Loading stops before the view gets the result, so the dialog closes whatever the
                // callback then does.
                mView.stopLoading();
                mView.myAuctionBuyListSuc(bean);
            }

            @Override
            protected void _onError(String string) {
                // The message given to the view is the string that CommonObserver passes to
                // _onError.
                mView.stopLoading();
                mView.showErrorTip(string);
            }
        });
    }
    /**
     * Fetches a single bid by id and delivers it to myBidDetailsSuc.
     */
    public void myBidDetails(String buyId) {
        mModel.myBIdDetails(buyId).subscribe(new CommonObserver<MyBidDetailsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MyBidDetailsBean bean) {
                mView.stopLoading();
                mView.myBidDetailsSuc(bean);
            }

            @Override
            protected void _onError(String string) {
                mView.stopLoading();
                mView.showErrorTip(string);
            }
        });
    }
    /**
     * The four values are passed as strings, as given.
     */
    public void getUnitData(String bizModule,String category,String name,String unitCategory){
        mModel.requestUnit(bizModule,category,name,unitCategory).subscribe(new CommonObserver<List<String>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<String> list) {
                mView.stopLoading();
                mView.getUnitSuc(list);
            }

            @Override
            protected void _onError(String string) {
                mView.stopLoading();
                mView.showErrorTip(string);
            }
        });

    }
    /**
     * Requests a cancel for a bid on behalf of the user. The server's string reply goes to
     * getBidCancelSuc.
     */
    public void BidCancelData(String buyId,String userId){
        mModel.requestBIdCancel(buyId,userId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.getBidCancelSuc(s);
            }

            @Override
            protected void _onError(String string) {
                mView.stopLoading();
                mView.showErrorTip(string);
            }
        });
    }
    /**
     * Requests a receive for a bid. The server's string reply goes to getBidReceiveSuc.
     */
    public void BidReceiveData(String buyId,String userId){
        mModel.requestBIdReceive(buyId,userId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.getBidReceiveSuc(s);
            }

            @Override
            protected void _onError(String string) {
                mView.stopLoading();
                mView.showErrorTip(string);
            }
        });
    }
    /**
     * Deletes a bid for the user. The server's string reply goes to auctionDeleteSuc.
     */
    public void auctionDelete(String buyId,String userId){
        mModel.auctionDelete(buyId,userId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.auctionDeleteSuc(s);
            }

            @Override
            protected void _onError(String string) {
                mView.stopLoading();
                mView.showErrorTip(string);
            }
        });
    }
}
