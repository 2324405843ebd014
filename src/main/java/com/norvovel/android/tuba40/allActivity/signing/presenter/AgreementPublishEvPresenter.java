/*
 * Sends an evaluation via the model's publishEv. It shows a loading dialog on subscribe and stores
 * the Disposable in mRxManage. Once the request ends, it closes the dialog and reports either the
 * result string or the error message to the view.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.signing.model.AgreementPublishEvModel;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementPublishEvView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AgreementPublishEvPresenter extends BasePresenter<AgreementPublishEvView, AgreementPublishEvModel> {
    public AgreementPublishEvPresenter(AgreementPublishEvView mView) {
        setVM(mView, new AgreementPublishEvModel());
    }

    public void publishEv(Map<String, String> map) {
        // The caller's map is forwarded unchanged, and no field is checked before the request is
        // made.
        mModel.publishEv(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.publishEvSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);

            }
        });
    }
}
