/*
 * Uploads a signature image for an agreement through the model. The dialog and Disposable handling
 * is the same as in the other presenters. On success the view is told only that the signing
 * worked, with no data.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.signing.model.AgreementSignatureModel;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementSignatureView;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class AgreementSignaturePresenter extends BasePresenter<AgreementSignatureView, AgreementSignatureModel> {
    public AgreementSignaturePresenter(AgreementSignatureView mView) {
        setVM(mView, new AgreementSignatureModel());
    }

    public void agreementSignature(String dpstId,String mid,File signPic) {
        // dpstId, mid and the image file go to the model unchanged; the file must exist when the
        // upload starts.
        mModel.agreementSignature(dpstId,mid,signPic).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                // The server's string is dropped, since agreementSignatureSuc takes no argument
                // and receives no data from the reply.
                mView.agreementSignatureSuc();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // The Disposable is added to mRxManage before the loading dialog appears, in the
                // same order as the stroke presenters.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");

            }
        });
    }
}
