/*
 * Fetches village-farmer data for the job-subsidy approval screen and passes the outcome to its
 * view. The constructor attaches the view and a new JobSubsidyApprovalModel. villageFarmers then
 * subscribes to the model's request, registers the subscription and shows a loading dialog when
 * the request starts, and hands the bean or error message to the view once it ends.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.VillageFarmersBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class JobSubsidyApprovalPresenter extends BasePresenter<JobSubsidyApprovalView, JobSubsidyApprovalModel> {

    public JobSubsidyApprovalPresenter(JobSubsidyApprovalView view) {
        setVM(view, new JobSubsidyApprovalModel());
    }

    public void villageFarmers(Map<String, String> params) {
        mModel.villageFarmers(params).subscribe(new CommonObserver<VillageFarmersBean>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(VillageFarmersBean listBean) {
                // Loading is stopped before the result is delivered on both the success and error
                // paths, so the dialog closes whichever way the request ends.
                mView.stopLoading();
                mView.villageFarmersSuc(listBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.villageFarmersError(message);
            }
        });
    }
}
