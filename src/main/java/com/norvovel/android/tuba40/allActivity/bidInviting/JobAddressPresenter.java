/*
 * Links JobAddressView to JobAddressModel for loading the job addresses. getJobAddressDate
 * subscribes to the model's request and shows a loading dialog when the subscription starts. It
 * hides the dialog on either outcome, then passes the data or the error message on to the view.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;

import io.reactivex.disposables.Disposable;

public class JobAddressPresenter extends BasePresenter<JobAddressView, JobAddressModel> {

    public JobAddressPresenter(JobAddressView jobAddressView) {
        setVM(jobAddressView, new JobAddressModel());
    }

    /**
     * 获取作业地址
     */
    public void getJobAddressDate(String demandId) {
        mModel.queryJobAddressDate(demandId)
                .subscribe(new CommonObserver<OrderDetailsServiceBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The Disposable is stored in mRxManage together with the presenter's
                        // other subscriptions.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(OrderDetailsServiceBean resultBean) {
                        // Loading stops before the data is handed over, so the dialog is closed
                        // whatever the view does next.
                        mView.stopLoading();
                        mView.getJobAddressListSuccess(resultBean);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.showErrorTip(msg);
                    }
                });

    }
}
