/*
 * Drives the scheduling detail screen by turning each view request into one call on
 * SchedulingManageDetailModel, subscribing with a CommonObserver and routing the outcome to a
 * SchedulingManageDetailView callback. Every request follows the same order. On subscribe, the
 * Disposable is added to mRxManage and a loading message is shown. On a result or an error,
 * loading is stopped first and then the view is told. Only the order query sends its failure to a
 * dedicated view method; the others use showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.MrpOrderBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageDetailBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SchedulingManageDetailPresenter extends BasePresenter<SchedulingManageDetailView, SchedulingManageDetailModel>{
    /**
     * Hands the view and a newly built model to setVM before any request method can run, since
     * every method below reads mModel and mView.
     */
    public SchedulingManageDetailPresenter(SchedulingManageDetailView view) {
        setVM(view, new SchedulingManageDetailModel());
    }

    /**
     * Loads one detail record by its preBookingDetailId and delivers the parsed
     * SchedulingManageDetailBean to schedulingManageDetailSuc.
     */
    public void schedulingManageDetail(String preBookingDetailId){
        mModel.schedulingManageDetail(preBookingDetailId)
                .subscribe(new CommonObserver<SchedulingManageDetailBean>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The subscription is registered with the presenter's mRxManage so it
                        // stays held by the presenter after this method has returned.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(SchedulingManageDetailBean bean) {
                        // Stopping loading on both the success and error paths clears the
                        // indicator that _onSubscribe put up, whichever way the request ends.
                        mView.stopLoading();
                        mView.schedulingManageDetailSuc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Forwards the caller's map unchanged to the booking-full request, so the caller chooses all
     * parameters; the view gets the raw String result rather than a parsed bean.
     */
    public void schedulingManageDetailBookingFull(Map<String,String> map){
        mModel.schedulingManageDetailBookingFull(map)
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.schedulingManageDetailBookingFullSuc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Queries orders with the caller's map and delivers the result as an MrpOrderBean.
     */
    public void schedulingManageDetailQueryOrder(Map<String,String> map){
        mModel.schedulingManageDetailQueryOrder(map)
                .subscribe(new CommonObserver<MrpOrderBean>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(MrpOrderBean bean) {
                        mView.stopLoading();
                        mView.schedulingManageDetailQueryOrderSuc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // Unlike the other four requests, a failure here goes to
                        // schedulingManageDetailQueryOrderError with the message, leaving the view
                        // to decide how to present it instead of the shared error tip.
                        mView.schedulingManageDetailQueryOrderError(message);
                    }
                });
    }

    /**
     * Sends the reply-order map as given; the String response is passed straight to
     * schedulingManageDetailreplyOrderSuc.
     */
    public void schedulingManageDetailreplyOrder(Map<String,String> map){
        mModel.schedulingManageDetailreplyOrder(map)
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.schedulingManageDetailreplyOrderSuc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Sends the delete map as given and passes the String response to
     * schedulingManageDetailDeleteSuc; failures use the shared error tip.
     */
    public void schedulingManageDetailDelete(Map<String,String> map){
        mModel.schedulingManageDetailDelete(map)
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.schedulingManageDetailDeleteSuc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
