/*
 * Connects MyAuctionView to MyAuctionModel. It subscribes to a page request, keeps the
 * subscription in mRxManage, shows loading when the subscription starts, and on either result
 * hides loading before giving the view the data or the error message.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyAuctionListBean;

import io.reactivex.disposables.Disposable;

public class MyAuctionPresenter extends BasePresenter<MyAuctionView, MyAuctionModel> {
    public MyAuctionPresenter(MyAuctionView view) {
        setVM(view, new MyAuctionModel());
    }
    public void getMyAuctionList(String userId,String page, String limit) {
        mModel.getMyAuctionList(userId,page,limit).subscribe(new CommonObserver<MyAuctionListBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The disposable is stored so that the base presenter's mRxManage can hold on to
                // it.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MyAuctionListBean myAuctionBean) {
                // Loading is hidden before the view is handed the result on both paths, so the
                // dialog does not stay open after a reply.
                mView.stopLoading();
                mView.getMyAuctionListSuc(myAuctionBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
