/*
 * Drives the demand details screen. Each public method takes a request from
 * ProductionDetailsModel, subscribes to it and hands the outcome to ProductionDetailsView. Every
 * subscription's Disposable goes into mRxManage, which the base presenter holds alongside mView
 * and mModel. The details and service provider requests show a loading indicator and clear it on
 * both success and error; the member request shows none and reports only errors.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;

import io.reactivex.disposables.Disposable;

/**
 * 生产需求、服务需求详情：加载需求，投标前取会员信息与服务商认证状态
 */
public class ProductionDetailsPresenter extends BasePresenter<ProductionDetailsView, ProductionDetailsModel> {
    public ProductionDetailsPresenter(ProductionDetailsView mView) {
        // setVM stores the view and a new model in the base presenter's mView and mModel, which
        // every method below uses, so the presenter must be constructed before any request is
        // made.
        setVM(mView, new ProductionDetailsModel());
    }

    public void getProductionDetails(String demandId, String mid) {
        mModel.getProductionDetails(demandId, mid)
                .subscribe(new CommonObserver<OrderDetailsServiceBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Registered so this request can be disposed through mRxManage together
                        // with the presenter's other subscriptions.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(OrderDetailsServiceBean bean) {
                        mView.stopLoading();
                        mView.getProductionDetailsSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Loading is stopped on the error path as well, so a failed request does
                        // not leave the indicator on screen.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    //获取会员信息
    public void getMemGateData(String id) {
        // This request shows no loading indicator; it runs quietly, and only a failure is shown to
        // the user.
        mModel.getMemGate(id)
                .subscribe(new CommonObserver<LoginBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.getMemGate(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }

    //获取服务商认证信息
    public void getServicerData(String mid) {
        mModel.getServicer(mid)
                .subscribe(new CommonObserver<ServicerDetailBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(ServicerDetailBean bean) {
                        mView.stopLoading();
                        mView.getServicerDetail(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
