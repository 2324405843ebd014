/*
 * Fetches the scheduling list for SchedulingManageView by subscribing to SchedulingManageModel's
 * observable. On subscribe it registers the Disposable with mRxManage and shows a loading message.
 * It then stops loading and either passes the SchedulingManageBean to schedulingManageSuc or shows
 * the error tip.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SchedulingManagePresenter extends BasePresenter<SchedulingManageView, SchedulingManageModel> {
    public SchedulingManagePresenter(SchedulingManageView view) {
        setVM(view, new SchedulingManageModel());
    }

    /**
     * The map is forwarded untouched, so the caller decides every request parameter; this
     * presenter adds nothing to it.
     */
    public void schedulingManage(Map<String,String> map) {
        mModel.schedulingManage(map)
                .subscribe(new CommonObserver<SchedulingManageBean>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(SchedulingManageBean tokenGain) {
                        // Loading is stopped on both the success and error paths before the view
                        // is notified, so the indicator never outlives the request.
                        mView.stopLoading();
                        mView.schedulingManageSuc(tokenGain);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
