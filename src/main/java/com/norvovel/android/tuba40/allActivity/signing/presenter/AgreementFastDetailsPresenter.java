/*
 * Drives the agreement details screen: each public method subscribes to one
 * AgreementFastDetailsModel call and reports back to AgreementFastDetailsView. All six follow the
 * same pattern. On subscribe the view shows a loading message and the Disposable goes to
 * mRxManage. On success loading stops and a per-call view callback gets the result, and on error
 * loading stops and the message is shown. mView, mModel and mRxManage come from BasePresenter, and
 * the constructor passes the view and a new model to setVM.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.model.AgreementFastDetailsModel;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementFastDetailsView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AgreementFastDetailsPresenter extends BasePresenter<AgreementFastDetailsView, AgreementFastDetailsModel> {

    public AgreementFastDetailsPresenter(AgreementFastDetailsView view) {
        // This must run before any call method, because every method reads mModel and mView.
        setVM(view, new AgreementFastDetailsModel());
    }

    public void getAgreementDetails(Map<String, String> map) {
        // The Observable is subscribed here and nothing is returned, so the result reaches the
        // caller only through view callbacks.
        mModel.getAgreementDetails(map).subscribe(new CommonObserver<AgreementVoiceDetailsBean>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                // The escaped string is the loading text, and all six methods pass the same one.
                mView.showLoading("\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e......");
                // Handing the Disposable to mRxManage is the only place the presenter keeps a
                // handle to the subscription. Without it, nothing here could dispose the
                // subscription later.
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(AgreementVoiceDetailsBean agreementFastDetailsBean) {
                // Loading is stopped before the result is delivered, as in _onError, so either
                // outcome clears the indicator first.
                mView.stopLoading();
                mView.getAgreementDetailsSuc(agreementFastDetailsBean);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                // The view gets only the message string that CommonObserver passes, not the
                // original error.
                mView.showErrorTip(msg);
            }
        });
    }

    public void deleteAgreement(Map<String, String> map) {
        mModel.deleteAgreement(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mView.showLoading("\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e......");
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
                // The String produced by the model's deleteAgreement is handed on untouched.
                mView.deleteAgreementSuc(string);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * This method is named after the endpoint rather than the model method. It calls
     * mModel.applySigning, which the model sends to applyRelate.
     */
    public void applyRelate(Map<String,String> map) {
        mModel.applySigning(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mView.showLoading("\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e......");
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
                // Each method has its own success callback, but all six share showErrorTip for
                // failures.
                mView.applyRelateSuc(string);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * The flow matches deleteAgreement; only the model call and the success callback,
     * rejectAgreementSuc, differ.
     */
    public void rejectAgreement(Map<String, String> map) {
        mModel.rejectAgreement(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mView.showLoading("\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e......");
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
                mView.rejectAgreementSuc(string);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * The flow is the same; finishAgreementSuc receives the String result.
     */
    public void finishAgreement(Map<String, String> map) {
        mModel.finishAgreement(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mView.showLoading("\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e......");
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
                mView.finishAgreementSuc(string);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * The flow is the same; cancelAgreementSuc receives the String result.
     */
    public void cancelAgreement(Map<String, String> map) {
        mModel.cancelAgreement(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mView.showLoading("\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e......");
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
                mView.cancelAgreementSuc(string);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }

}
