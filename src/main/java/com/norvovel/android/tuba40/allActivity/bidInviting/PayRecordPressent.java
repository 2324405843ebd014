/*
 * Presenter for the pay record screens: each public method subscribes a CommonObserver to an
 * Observable from PayRecordModel and routes the outcome back to PayRecordView. Every request
 * follows the same three steps. On subscribe, the Disposable goes to mRxManage and a loading
 * dialog is shown; on a value, the dialog is closed and a view success callback receives the
 * result; on error, the dialog is closed and the message goes to showErrorTip. The four detail
 * lookups each have their own success callback, while all three pay-off submissions share
 * modifyForPayOffSuccess.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayRecordDetailBean;

import io.reactivex.disposables.Disposable;

public class PayRecordPressent extends BasePresenter<PayRecordView, PayRecordModel>{

    /**
     * Hands the view and a new PayRecordModel to the base class; every request method below
     * reaches them as mView and mModel.
     */
    public PayRecordPressent(PayRecordView view) {
        super.setVM(view, new PayRecordModel());
    }

    /**
     * Fetches a farmer pay record by its status log id for the given user and delivers it to
     * getFarmerPayRecordSuccess.
     */
    public void getFarmerPayRecordDetail(String status_log_id, String userId) {
        mModel.getFarmerPayRecordDetail(status_log_id, userId).subscribe(new CommonObserver<PayRecordDetailBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The Disposable is added to mRxManage before the loading dialog appears, so the
                // base presenter holds the subscription from its start.
                mRxManage.add(d);
                // 显示进度条
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(PayRecordDetailBean orderDetailsServiceBean) {
                // 关闭进度条
                mView.stopLoading();
                // stopLoading runs before the callback, so the view handles the bean with the
                // dialog already closed.
                mView.getFarmerPayRecordSuccess(orderDetailsServiceBean);
            }

            @Override
            protected void _onError(String message) {
                // Errors arrive as a message string; the dialog must be closed here too, or it
                // would stay up after a failed request.
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void modifyAppyforPayOff(String rid,String userId,String descCode,double amount,String factQtyInfo){
        // Sends the same five values through the same model call as the five-argument
        // requestAgainAppyforPayOff, so both report through modifyForPayOffSuccess and
        // showErrorTip alike.
        mModel.reustAgainApplyForPayOff(rid, userId, descCode,amount, factQtyInfo).subscribe(
                new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        // 显示进度条
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        // 关闭进度条
                        mView.stopLoading();
                        // The String returned for the request is not read; any emitted value
                        // counts as a successful pay-off request.
                        mView.modifyForPayOffSuccess();
                    }

                    @Override
                    protected void _onError(String message) {

                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Five-argument form, passing factQtyInfo as well; it shares its success callback with the
     * other pay-off requests.
     */
    public void requestAgainAppyforPayOff(String rid,String userId,String descCode,double amount,String factQtyInfo){
        mModel.reustAgainApplyForPayOff(rid, userId, descCode,amount, factQtyInfo).subscribe(
                new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        // 显示进度条
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        // 关闭进度条
                        mView.stopLoading();
                        mView.modifyForPayOffSuccess();
                    }

                    @Override
                    protected void _onError(String message) {

                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Four-argument form without factQtyInfo, using the model overload that takes only these four
     * values.
     */
    public void requestAgainAppyforPayOff(String rid,String userId,String descCode,double amount){
        // Differs from the five-argument form only in the model overload it calls; the result
        // string is ignored here as well, and success goes to modifyForPayOffSuccess.
        mModel.reustAgainApplyForPayOff(rid, userId, descCode,amount).subscribe(
                new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        // 显示进度条
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        // 关闭进度条
                        mView.stopLoading();
                        mView.modifyForPayOffSuccess();
                    }

                    @Override
                    protected void _onError(String message) {

                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Looks up a farmer record by record_id rather than status_log_id and reports to
     * getFarmerPayRecordFromMsgSuccess, so the view can tell the two entry points apart by which
     * callback fires.
     */
    public void getFarmerPayRecordDetailFromMsg(String record_id, String userId) {
        mModel.getFarmerPayRecordDetailFromMsg(record_id, userId).subscribe(new CommonObserver<PayRecordDetailBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                // 显示进度条
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(PayRecordDetailBean orderDetailsServiceBean) {
                // 关闭进度条
                mView.stopLoading();
                mView.getFarmerPayRecordFromMsgSuccess(orderDetailsServiceBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Service-side counterpart of getFarmerPayRecordDetail, keyed by status_log_id and answered
     * through getServicePayRecordSuccess.
     */
    public void getServicePayRecordDetail(String status_log_id, String userId) {
        mModel.getServicePayRecordDetail(status_log_id, userId).subscribe(new CommonObserver<PayRecordDetailBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                // 显示进度条
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(PayRecordDetailBean orderDetailsServiceBean) {
                // 关闭进度条
                mView.stopLoading();
                mView.getServicePayRecordSuccess(orderDetailsServiceBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Service-side lookup by record_id, answered through getServicePayRecordFromMsgSuccess;
     * loading and error handling match the other requests.
     */
    public void getServicePayRecordDetailFromMsg(String record_id, String userId) {
        mModel.getServicePayRecordDetailFromMsg(record_id, userId).subscribe(new CommonObserver<PayRecordDetailBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                // 显示进度条
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(PayRecordDetailBean orderDetailsServiceBean) {
                // 关闭进度条
                mView.stopLoading();
                mView.getServicePayRecordFromMsgSuccess(orderDetailsServiceBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

}
