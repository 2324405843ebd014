/*
 * Connects OrderPayView to OrderPayModel and keeps no state beyond the pair set in the
 * constructor. Each public method subscribes to one model call, adds the Disposable to mRxManage
 * and shows loading on subscribe. On success it stops loading and passes the result to one view
 * callback; on error it stops loading and hands the message to showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;

import io.reactivex.disposables.Disposable;

public class OrderPayPresenter extends BasePresenter<OrderPayView, OrderPayModel> {
    public OrderPayPresenter(OrderPayView view) {
        // Each presenter gets its own new model paired with the given view.
        setVM(view, new OrderPayModel());
    }

    /**
     * "WALLET" charges the balance directly on the server. Other pay ways fetch Alipay or WeChat
     * Pay parameters for the client to complete. The check compares string contents, so any
     * string equal to "WALLET" selects the wallet path.
     */
    public void requestPay(String uid, String orderId, String payWay, String amount) {
        if ("WALLET".equals(payWay)) {

            mModel.walletPay(uid, orderId, payWay, amount).subscribe(new CommonObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // Kept in mRxManage with this presenter's other subscriptions before loading
                    // is shown.
                    mRxManage.add(d);
                    mView.showLoading("正在加载,请稍后...");
                }

                @Override
                protected void _onNext(String bean) {
                    // Loading stops before the callback, since walletPaySuc can finish the
                    // activity or open another screen.
                    mView.stopLoading();
                    mView.walletPaySuc();
                }

                @Override
                protected void _onError(String message) {
                    mView.stopLoading();
                    mView.showErrorTip(message);
                }
            });
        } else {
            // For ALI and WX the bean goes to the view unchanged; the view chooses the SDK by
            // whether its pay string is empty.
            mModel.requestPay(uid, orderId, payWay, amount).subscribe(new CommonObserver<RequestPayBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    mRxManage.add(d);
                    mView.showLoading("正在加载,请稍后...");
                }

                @Override
                protected void _onNext(RequestPayBean bean) {
                    mView.stopLoading();
                    mView.requestPaySuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    mView.stopLoading();
                    mView.showErrorTip(message);
                }
            });
        }
    }

    /**
     * Called once from initView; on failure the view only shows the message, so its stored balance
     * stays at its prior value.
     */
    public void requestWalletInfo(String uid) {
        mModel.requestWallet(uid).subscribe(new CommonObserver<WalletBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(WalletBean bean) {
                mView.stopLoading();
                mView.getWalletSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void queryPayResult(String payNo) {
        mModel.queryPayResult(payNo).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String status) {
                mView.stopLoading();
                // The status string is passed unchanged; the view decides what SUCC, REQ and FAIL
                // mean.
                mView.queryPayResultSuc(status);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
