/*
 * Runs the stroke list screen with two requests: a fetch that takes no arguments and an appeal
 * that takes a parameter map. Each registers its Disposable with mRxManage and shows a loading
 * dialog. It closes the dialog when a result or error arrives, then calls the view's success
 * method or its error tip.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreemenStrokeBean;
import com.norvovel.android.tuba40.allActivity.signing.model.AgreementGuaranteeStrokeModel;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementGuaranteeStrokeView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AgreementGuaranteeStrokePresenter extends BasePresenter<AgreementGuaranteeStrokeView, AgreementGuaranteeStrokeModel> {
    public AgreementGuaranteeStrokePresenter(AgreementGuaranteeStrokeView mView) {
        setVM(mView, new AgreementGuaranteeStrokeModel());
    }

    public void getAgreemenStroke() {
        // There is no map here, so what comes back depends only on the model's request. The bean
        // is handed to getAgreemenStrokeSucc without checks.
        mModel.getAgreemenStroke().subscribe(new CommonObserver<AgreemenStrokeBean>() {
            @Override
            protected void _onNext(AgreemenStrokeBean bean) {
                mView.stopLoading();
                mView.getAgreemenStrokeSucc(bean);
            }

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
        });
    }

    public void appealAgreemenStroke(Map<String, String> map) {
        // The appeal's map passes through unchanged. The result string goes to
        // appealAgreemenStrokeSucc, and failures show the message as an error tip.
        mModel.appealAgreemenStroke(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.appealAgreemenStrokeSucc(bean);
            }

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
        });
    }


}
