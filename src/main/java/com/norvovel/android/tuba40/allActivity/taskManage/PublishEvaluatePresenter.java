/*
 * Runs the model's upload and turns its outcome into view calls. The constructor's setVM supplies
 * mView and mModel. On subscribe, the disposable goes to mRxManage and the loading dialog is
 * shown. On a result or an error, loading is stopped first, and then success or the error message
 * is reported.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class PublishEvaluatePresenter extends BasePresenter<PublishEvaluateView, PublishEvaluateModel> {

    public PublishEvaluatePresenter(PublishEvaluateView publishEvaluateView) {
        setVM(publishEvaluateView, new PublishEvaluateModel());
    }


    public void addEvaluation(
            String bizType,
            String bizId,
            String content,
            String grade,
            String mid,
            String bizerType,
            List<File> files
    ) {
        mModel.addEvaluation(bizType, bizId, content, grade, mid, bizerType, files)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        // Registered with mRxManage before the loading dialog appears.
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String s) {
                        // Loading is stopped before addEvaluationSuc, which finishes the activity.
                        mView.stopLoading();
                        mView.addEvaluationSuc();
                    }

                    @Override
                    protected void _onError(String s) {
                        mView.stopLoading();
                        mView.showErrorTip(s);
                    }
                });

    }
}
