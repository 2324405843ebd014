/*
 * Uploads a signature through the model and drives the view's loading dialog, error toast and
 * success callback for that single request. The subscription goes into the shared mRxManage, and
 * setVM in the constructor must have supplied mView and mModel first.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class SignaturePresenter extends BasePresenter<SignatureActivityView,SignatureModel> {
    public SignaturePresenter(SignatureActivityView view) {
        setVM(view, new SignatureModel());
    }

    public void contractSign(String bidId,String mid,File signaturePic){
        mModel.contractSign(bidId,mid,signaturePic).subscribe(new CommonObserver<String>() {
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
            protected void _onNext(String bean) {
                // The response string is ignored; loading is stopped before contractSignSuc
                // because that callback closes the screen.
                mView.stopLoading();
                mView.contractSignSuc();
            }
        });
    }
}
