/*
 * Links AccountOrderView to AccountOrderModel. Each public method subscribes to a model Observable
 * and passes the bean or the error message on to the view. On subscribe, the Disposable goes into
 * mRxManage and a loading indicator appears. Both _onNext and _onError call stopLoading first, so
 * the indicator closes whichever way the request ends.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.AccountDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AccountOrderBean;

import io.reactivex.disposables.Disposable;

/**
 * 账户订单P层
 */

public class AccountOrderPressent extends BasePresenter<AccountOrderView, AccountOrderModel> {

    public AccountOrderPressent(AccountOrderView mView) {
        // setVM provides the mView and mModel fields that both requests use.
        setVM(mView, new AccountOrderModel());
    }

    public void requestAccountOrder(String mid,String transType,String dateFrom,String dateTo) {
        // The four filter strings go to the model unchanged; this method does not check them.
        mModel.requsetOrder(mid,transType,dateFrom,dateTo).subscribe(new CommonObserver<AccountOrderBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(AccountOrderBean accountOrderBean) {
                mView.stopLoading();
                // Receives the bean after RxHelper.handleResult has unwrapped it in the model.
                mView.orederSuccess(accountOrderBean);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }

    public void getAccountDetail(String orderid) {
        mModel.getAccountDetail(orderid).subscribe(new CommonObserver<AccountDetailBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(AccountDetailBean accountDetailBean) {
                mView.stopLoading();
                mView.getAccountDetailSuccess(accountDetailBean);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }
}
