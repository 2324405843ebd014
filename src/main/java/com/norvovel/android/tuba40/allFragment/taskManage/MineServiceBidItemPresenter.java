/*
 * Connects the bid list view to its model. The constructor attaches the view and a new model
 * through setVM. myServiceBid subscribes to the model's stream, and on subscribe it stores the
 * Disposable in mRxManage and shows a loading message. On a result or an error it always stops
 * loading first, then hands the bean to myServiceBidSuc or the message to showErrorTip.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MineServiceBidBean;

import io.reactivex.disposables.Disposable;

public class MineServiceBidItemPresenter extends BasePresenter<MineServiceBidItemView, MineServiceBidItemModel> {

    public MineServiceBidItemPresenter(MineServiceBidItemView view) {
        setVM(view, new MineServiceBidItemModel());
    }

    public void myServiceBid( String userId, String status, String page, String pageSize) {
        mModel.myServiceBid(userId, status, page, pageSize)
                .subscribe(new CommonObserver<MineServiceBidBean>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The subscription is tracked in mRxManage together with the presenter's
                        // other subscriptions.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(MineServiceBidBean serviceBidBean) {
                        mView.stopLoading();
                        mView.myServiceBidSuc(serviceBidBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

}
