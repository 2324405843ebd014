/*
 * Presenter for the wallet screens. Each public method calls the matching WalletModel request,
 * subscribes with a CommonObserver, and reports the result to the WalletView passed in. Every
 * subscription is handed to mRxManage, which all requests share. The five methods differ only in
 * the loading text and in which view callback receives success. None of them uses the value that a
 * String request emits.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;

import io.reactivex.disposables.Disposable;

/**
 * 钱包P层. Each request shows the loading dialog on subscribe and stops it on success and on
 * error; an error reaches the view as showErrorTip.
 */
public class WalletPressent extends BasePresenter<WalletView, WalletModel> {

    public WalletPressent(WalletView mView) {
        // Hands the view and a new WalletModel to setVM; every request below reads mModel and
        // mView.
        setVM(mView, new WalletModel());
    }

    public void requestWalletInfo(String mid) {
        mModel.requestWallet(mid).subscribe(new CommonObserver<WalletBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Registered with mRxManage at subscription time, before any result can arrive.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(WalletBean bean) {
                // stopLoading runs before the success callback. A view that closes itself there,
                // as WithDrawActivity does after a withdraw, has already dismissed its dialog.
                mView.stopLoading();
                mView.getWalletSuccess(bean);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }

    public void addWalletAccount(String mid, String account, String accType) {
        mModel.addWalletAccount(mid, account, accType).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在提交,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.addWalletAccoutSuccess();
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }

    public void deleteWalletAccount(String mid, String accType) {
        mModel.deleteWalletAccount(mid, accType).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在删除,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.deleteWalletAccoutSuccess();
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * Asks the server for a recharge order; the view hands it to the chosen payment channel.
     */
    public void requestRechargePay(String mid, String amount, String channel) {
        // The RequestPayBean is passed unchanged to rechargeSuccess.
        mModel.requestRechargePay(mid, amount, channel).subscribe(new CommonObserver<RequestPayBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在提交,请稍后...");
            }

            @Override
            protected void _onNext(RequestPayBean bean) {
                mView.stopLoading();
                mView.rechargeSuccess(bean);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * channel is "WX" or "ALI", the bound account the amount is paid out to.
     */
    public void requestWithDraw(String mid, String amount, String channel) {
        // amount is sent as the caller's text, so callers do their own validation;
        // WithDrawActivity.submit checks it against the balance first.
        mModel.requestWithDraw(mid, amount, channel).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在提交,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.withdrawSuccess();
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }
}
