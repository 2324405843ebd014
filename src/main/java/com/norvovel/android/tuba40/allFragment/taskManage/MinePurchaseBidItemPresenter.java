/*
 * Runs the purchase-bid request for MinePurchaseBidItemView. myPurchaseBid subscribes to the
 * model's Observable with a CommonObserver. That observer tracks the Disposable, shows a loading
 * message, and then either delivers the MinePurchaseBidBean through myPurchaseBidSuc or passes the
 * error message to showErrorTip, closing the loading dialog on both paths.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MinePurchaseBidBean;

import io.reactivex.disposables.Disposable;

public class MinePurchaseBidItemPresenter extends BasePresenter<MinePurchaseBidItemView,MinePurchaseBidItemModel> {

    public MinePurchaseBidItemPresenter(MinePurchaseBidItemView view) {setVM(view,new MinePurchaseBidItemModel());}

    public void myPurchaseBid(String userId, String status, String page, String pagesize) {
        mModel.myPurchaseBid(userId, status, page, pagesize).subscribe(new CommonObserver<MinePurchaseBidBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The Disposable is registered before the loading dialog is requested.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MinePurchaseBidBean data) {
                mView.stopLoading();
                // stopLoading runs before the result is handed over, so the view fills its list
                // with the dialog already closed.
                mView.myPurchaseBidSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
