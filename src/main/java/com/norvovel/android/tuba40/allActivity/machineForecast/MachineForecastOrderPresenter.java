/*
 * Sends three order-related requests to the server: pre-booking details, order creation and
 * scheduling. Each public method asks MachineForecastOrderModel for an observable built from the
 * caller's map and subscribes a CommonObserver to it. On subscribe, the Disposable goes to
 * mRxManage and a loading message is shown. On a result, loading is cleared before the outcome
 * reaches MachineForecastOrderView, either as an error tip or through the matching success
 * callback.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PreBookingVOBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MachineForecastOrderPresenter extends BasePresenter<MachineForecastOrderView, MachineForecastOrderModel> {
    /**
     * Pairs the given view with a new model through setVM. mModel and mView, which every request
     * method uses, are not declared here and come from BasePresenter.
     */
    public MachineForecastOrderPresenter(MachineForecastOrderView mView) {
        super();
        this.setVM(mView, new MachineForecastOrderModel());
    }

    /**
     * 预订单信息 （下单）
     */
    public void preBooking(Map<String, String> requestMap) {

        mModel.preBooking(requestMap).subscribe(new CommonObserver<PreBookingVOBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The subscription is handed to mRxManage before the loading message appears, so
                // it is registered as soon as the request starts.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(PreBookingVOBean preBookingVOBean) {
                // Loading is cleared before the success callback, so the view's handler runs with
                // the indicator already gone, even if it navigates away.
                mView.stopLoading();
                mView.preBookingSuc(preBookingVOBean);
            }
        });
    }

    /**
     * 提交，新建订单
     */
    public void createOrder(Map<String, String> requestMap) {
        mModel.createOrder(requestMap).subscribe(new CommonObserver<String>() {

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(String orderId) {
                mView.stopLoading();
                mView.createOrderSuc(orderId);
            }
        });
    }
    /**
     * 机收调度
     */
    public void schedulingManage(Map<String, String> map) {
        mModel.schedulingManage(map).subscribe(new CommonObserver<SchedulingManageBean>() {

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(SchedulingManageBean schedulingManageBean) {
                mView.stopLoading();
                mView.schedulingManageSuc(schedulingManageBean);
            }
        });
    }

}
