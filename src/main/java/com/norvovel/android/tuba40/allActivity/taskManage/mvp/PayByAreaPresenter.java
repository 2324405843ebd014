/*
 * Drives the pay-by-area screen: each public method starts one request from one of three models
 * and routes the outcome to PayByAreaView. Every request follows the same pattern. On subscribe,
 * the disposable is added to mRxManage and a loading indicator is shown. On success, loading stops
 * and the matching view callback receives the data. On error, loading stops and the message goes
 * to showErrorTip. mView and mModel are set once in the constructor and shared by all requests.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.mvp;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayModel;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsUpdateBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MachineDetailsUpdateModel;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UnitPrice;
import com.norvovel.android.tuba40.pay.BatchPayRequestBean;
import com.norvovel.android.tuba40.pay.HongGanBatchPayRequestBean;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class PayByAreaPresenter extends BasePresenter<PayByAreaView, PayByAreaModel> {

    /**
     * Supplies the upgrade-renewal list and the purchase call.
     */
    private MachineDetailsUpdateModel mUpdateModel;

    /**
     * Supplies wallet payment, external payment requests, wallet details and payment-result
     * queries.
     */
    private OrderPayModel mOrderPayModel;

    /**
     * setVM stores the view and a fresh PayByAreaModel as mView and mModel. The two extra models
     * are created here because the generic base holds only one model type.
     */
    public PayByAreaPresenter(PayByAreaView mView) {
        setVM(mView, new PayByAreaModel());
        mUpdateModel = new MachineDetailsUpdateModel();
        mOrderPayModel = new OrderPayModel();
    }

    /**
     * Fetches the area unit price and hands the UnitPrice to areaUnitPriceSuc.
     */
    public void areaUnitPrice() {
        mModel.areaUnitPrice()
                .subscribe(new CommonObserver<UnitPrice>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(UnitPrice data) {
                        mView.stopLoading();
                        mView.areaUnitPriceSuc(data);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * Loads the upgrade-renewal list but forwards only its first entry.
     */
    public void getUpgradeRenewals() {
        mUpdateModel.getUpgradeRenewals()
                .subscribe(new CommonObserver<List<MachineDetailsUpdateBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<MachineDetailsUpdateBean> data) {
                        mView.stopLoading();
                        // When the list is empty, only the loading indicator stops; no success
                        // callback fires, so the view gets neither data nor an error.
                        if (StringUtils.isListNotEmpty(data)) {
                            mView.getUpgradeRenewalsSuc(data.get(0));
                        }
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }


    /**
     * Pays for one area using a flat string map of request fields, which is passed unchanged to
     * the model.
     */
    public void payByArea(Map<String, String> map) {
        mModel.payByArea(map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String data) {
                        mView.stopLoading();
                        mView.payByAreaSuc(data);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * Batch payment reports through payByAreaSuc, the same callback that payByArea and
     * payByHongGan use, so the view cannot tell which of the three finished.
     */
    public void payByAreas(BatchPayRequestBean requestBean){
        mModel.payByAreas(requestBean)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String data) {
                        mView.stopLoading();
                        mView.payByAreaSuc(data);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * Sends a HongGan batch request and, like the area payments, reports success through
     * payByAreaSuc.
     */
    public void payByHongGan(HongGanBatchPayRequestBean requestBean){
        mModel.payByHongGanRecords(requestBean)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String data) {
                        mView.stopLoading();
                        mView.payByAreaSuc(data);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * Chooses the payment route by contractId alone. The literal WALLET pays from the wallet, and
     * anything else, null included, requests an external payment. All four arguments go to either
     * route unchanged.
     */
    public void requestPay(String paymentNo, String paymentId, String contractId, String paymentType) {
        if ("WALLET".equals(contractId)) {
            mOrderPayModel.walletPay(paymentNo, paymentId,contractId, paymentType)
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void _onSubscribe(Disposable d) {
                            mRxManage.add(d);
                            mView.showLoading("正在加载,请稍后...");
                        }

                        @Override
                        protected void _onNext(String data) {
                            // The wallet call's string result is dropped, because walletPaySuc
                            // takes no data.
                            mView.stopLoading();
                            mView.walletPaySuc();
                        }

                        @Override
                        protected void _onError(String errorMsg) {
                            mView.stopLoading();
                            mView.showErrorTip(errorMsg);
                        }
                    });
        } else {
            mOrderPayModel.requestPay(paymentNo, paymentId, contractId,paymentType)
                    .subscribe(new CommonObserver<RequestPayBean>() {
                        @Override
                        protected void _onSubscribe(Disposable d) {
                            mRxManage.add(d);
                            mView.showLoading("正在加载,请稍后...");
                        }

                        @Override
                        protected void _onNext(RequestPayBean data) {
                            mView.stopLoading();
                            // The view receives the whole RequestPayBean without any check here.
                            mView.requestPaySuc(data);
                        }

                        @Override
                        protected void _onError(String errorMsg) {
                            mView.stopLoading();
                            mView.showErrorTip(errorMsg);
                        }
                    });
        }
    }

    /**
     * Loads the wallet details for userId and passes the WalletBean to getWalletSuccess.
     */
    public void requestWalletInfo(String userId) {
        mOrderPayModel.requestWallet(userId)
                .subscribe(new CommonObserver<WalletBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(WalletBean data) {
                        mView.stopLoading();
                        mView.getWalletSuccess(data);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * Asks for the outcome of paymentId and forwards the raw string to queryPayResultSuc; the text
     * is not interpreted here.
     */
    public void queryPayResult(String paymentId) {
        mOrderPayModel.queryPayResult(paymentId)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String data) {
                        mView.stopLoading();
                        mView.queryPayResultSuc(data);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * Sends a purchase request through the upgrade model. Unlike the other methods, it shows
     * loading before registering the disposable and uses a different loading message.
     */
    public void purchase(Map<String, String> map) {
        mUpdateModel.purchase(map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String data) {
                        mView.stopLoading();
                        mView.purchaseSuc(data);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

}
