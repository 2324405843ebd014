/*
 * Submits ID-card details through UploadIDCardModel and reports progress and outcome to
 * UploadIDCardView. On subscribe it adds the disposable to mRxManage and shows loading. Both paths
 * stop loading first, then show the error tip or call updateMemberInfoSuc. The returned string is
 * never inspected.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class UploadIDCardPresenter extends BasePresenter<UploadIDCardView, UploadIDCardModel> {
    public UploadIDCardPresenter(UploadIDCardView view) {
        setVM(view, new UploadIDCardModel());
    }

    /**
     * A null file makes the model send only the text fields.
     */
    public void updateMemberInfo(String userId, String realName, String idCardNo, File file) {
        mModel.updateMemberInfo(userId, realName, idCardNo, file)
                .subscribe(new CommonObserver<String>() {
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
                    protected void _onNext(String result) {
                        mView.stopLoading();
                        mView.updateMemberInfoSuc();
                    }
                });
    }

}
