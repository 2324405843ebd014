/*
 * Runs the two profile updates for the screen; each method subscribes to the matching model call
 * and reports back to the view. Both follow the same order. Subscribing shows a loading dialog and
 * registers the subscription in mRxManage. A result or an error then stops the loading and hands
 * the server string or error message to the view.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class MyselfMeansPresenter extends BasePresenter<MyselfMeansView, MyselfMeansModel> {
    /**
     * setVM stores the view and a fresh model, which the methods below reach as mView and mModel.
     */
    public MyselfMeansPresenter(MyselfMeansView baseView) {
        setVM(baseView, new MyselfMeansModel());
    }

    public void getHeaderImgData(String mid, File file) {
        mModel.requestHeaderImg(mid,file)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        // The string passed on is whatever the model's result transformer yields
                        // for the upload, handed to upMemUrlSuccess unchanged.
                        mView.upMemUrlSuccess(s);
                    }

                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mView.showLoading("加载中，请稍后......");
                        // Keeping the disposable in the presenter's shared mRxManage leaves the
                        // request cancellable after it has started.
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Arguments are passed through in the same order the model and API expect: id, mobile,
     * nickname, birthday, sex.
     */
    public void upUserInfo(String mid, String mobile, String nickname,String birthday, String sex) {
        mModel.requestUserInfo(mid,mobile,nickname,birthday,sex)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        // The info-update reply goes to upMemSuccess rather than upMemUrlSuccess,
                        // so the view can tell an info update from an image upload.
                        mView.upMemSuccess(s);
                    }

                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
