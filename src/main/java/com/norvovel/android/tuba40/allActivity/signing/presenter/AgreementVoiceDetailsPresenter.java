/*
 * Drives the voice-agreement details screen. Each public method passes its parameter map to one
 * model request and reports the outcome back to the view. Every request follows the same steps:
 * show a loading message and register the subscription with mRxManage, then stop loading and
 * either call the view's matching Suc method with the result or show the error text. The methods
 * keep no state of their own, so they can be called in any order.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.model.AgreementVoiceDetailsModel;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementVoiceDetailsView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AgreementVoiceDetailsPresenter extends BasePresenter<AgreementVoiceDetailsView, AgreementVoiceDetailsModel> {

    public AgreementVoiceDetailsPresenter(AgreementVoiceDetailsView view) {
        // Passes setVM the given view and a model built here; the methods below reach them as
        // mView and mModel.
        setVM(view, new AgreementVoiceDetailsModel());
    }

    /**
     * Fetches the details as an AgreementVoiceDetailsBean. The params map goes to the model
     * unchanged, and the bean is handed untouched to getAgreementVoiceDetailsSuc.
     */
    public void getAgreementVoiceDetails(Map<String, String> params) {
        mModel.getAgreementVoiceDetails(params).subscribe(new CommonObserver<AgreementVoiceDetailsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Loading is shown as soon as the subscription starts, so it covers the whole
                // request. Both callbacks below call stopLoading, so the indicator is cleared on
                // either outcome.
                mView.showLoading("加载中，请稍后......");
                // The Disposable goes to the inherited mRxManage, which is the only place this
                // presenter keeps a handle on the running request.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(AgreementVoiceDetailsBean agreementVoiceDetailsBean) {
                mView.stopLoading();
                mView.getAgreementVoiceDetailsSuc(agreementVoiceDetailsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // A failure reaches the view only as the message string given to _onError, and no
                // retry is made.
                mView.showErrorTip(message);
            }
        });
    }


    /**
     * Deletion, like the remaining actions here, yields a plain String that is passed as-is to the
     * view's success callback.
     */
    public void deleteAgreement(Map<String, String> params) {
        mModel.deleteAgreement(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.deleteAgreementSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void applyRelate(Map<String, String> params) {
        // Subscribes to the model's applySigning and reports its String result to applyRelateSuc.
        mModel.applySigning(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.applyRelateSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Reject, finish and cancel differ only in which model call they subscribe to and which view
     * callback receives the String result.
     */
    public void rejectAgreement(Map<String, String> params) {
        mModel.rejectAgreement(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.rejectAgreementSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void finishAgreement(Map<String, String> params) {
        mModel.finishAgreement(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.finishAgreementSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void cancelAgreement(Map<String, String> params) {
        mModel.cancelAgreement(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.cancelAgreementSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
