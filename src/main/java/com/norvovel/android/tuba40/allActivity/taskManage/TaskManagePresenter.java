/*
 * Fetches task-management data for a user and hands the result to the view. getTaskManageInfo
 * subscribes to the model's observable. On subscribe it adds the disposable to mRxManage and shows
 * a loading dialog. The success and error paths both stop loading before passing on the bean or
 * the message.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TaskManageBean;

import io.reactivex.disposables.Disposable;

public class TaskManagePresenter extends BasePresenter<TaskManageView, TaskManageModel> {

    public TaskManagePresenter(TaskManageView view) {
        // setVM pairs this view with a new model, so mView and mModel are set before any request
        // method runs.
        setVM(view, new TaskManageModel());
    }

    public void getTaskManageInfo(String userId) {
        mModel.getTaskManageInfo(userId)
                .subscribe(new CommonObserver<TaskManageBean>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(TaskManageBean taskBean) {
                        mView.stopLoading();
                        mView.getTaskManageSuccess(taskBean);
                    }
                });
    }


}
