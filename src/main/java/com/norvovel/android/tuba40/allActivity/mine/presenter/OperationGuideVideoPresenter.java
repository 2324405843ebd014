/*
 * Loads the operation guide video for its view. getOperationVideo shows a loading message and
 * subscribes to the model. On a reply, it closes the indicator and hands the OperationVideo to the
 * view; on failure, it shows the error text instead.
 */
package com.norvovel.android.tuba40.allActivity.mine.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.OperationVideo;
import com.norvovel.android.tuba40.allActivity.mine.model.OperationGuideVideoModel;
import com.norvovel.android.tuba40.allActivity.mine.view.OperationGuideVideoView;

import io.reactivex.disposables.Disposable;

public class OperationGuideVideoPresenter extends BasePresenter<OperationGuideVideoView, OperationGuideVideoModel> {
    public OperationGuideVideoPresenter(OperationGuideVideoView mView) {
        setVM(mView, new OperationGuideVideoModel());
    }

    public void getOperationVideo() {
        // Each call starts a new subscription, registered with mRxManage like the others in this
        // package.
        mModel.getOperationVideo().subscribe(new CommonObserver<OperationVideo>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("正在加载，请稍后...");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(OperationVideo s) {
                mView.stopLoading();
                mView.getOperationVideo(s);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }
}
