/*
 * Runs the stroke details screen through three requests: one detail query and two actions, cancel
 * and delete. Each passes its map to the model method of the same name. When subscribed, the
 * request adds the Disposable to mRxManage and then shows a loading dialog. On success or error it
 * closes that dialog before handing the bean, the string or the error message to the view.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreemenStrokeDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.model.AgreementGuaranteeStrokeDetailsModel;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementGuaranteeStrokeDetailsView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AgreementGuaranteeStrokeDetailsPresenter extends BasePresenter<AgreementGuaranteeStrokeDetailsView, AgreementGuaranteeStrokeDetailsModel> {
    public AgreementGuaranteeStrokeDetailsPresenter(AgreementGuaranteeStrokeDetailsView mView) {
        // The view and a new model are bound here, and every request below depends on both being
        // set.
        setVM(mView, new AgreementGuaranteeStrokeDetailsModel());
    }


    //保证中获取详情
    public void getAgreemenStrokeDetails(Map<String, String> map) {
        // The parsed AgreemenStrokeDetailsBean goes straight to getAgreemenStrokeDetailsSucc with
        // no checks on its contents.
        mModel.getAgreemenStrokeDetails(map).subscribe(new CommonObserver<AgreemenStrokeDetailsBean>() {
            @Override
            protected void _onNext(AgreemenStrokeDetailsBean bean) {
                mView.stopLoading();
                mView.getAgreemenStrokeDetailsSucc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // Here the Disposable is registered before the dialog is shown, which is the
                // reverse of the order in the details presenter.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");

            }
        });
    }


    public void cancelAgreemenStroke(Map<String, String> map) {
        // Cancel and delete share one shape, and only the model method and the view callback
        // differ. The server's string reaches the view as is.
        mModel.cancelAgreemenStroke(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.cancelAgreemenStrokeSucc(bean);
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

    public void deleteAgreemenStroke(Map<String, String> map) {
        // Any failure in delete takes the same error route as the others: the dialog closes and
        // the message is shown.
        mModel.deleteAgreemenStroke(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.deleteAgreemenStrokeSucc(bean);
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
