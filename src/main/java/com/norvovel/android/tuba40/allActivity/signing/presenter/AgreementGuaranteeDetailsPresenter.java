/*
 * Runs the agreement details screen. Each public method passes its map to the model's matching
 * request and subscribes a CommonObserver. Every request then goes through the same cycle. On
 * subscribe, the observer shows a loading dialog and adds the Disposable to the shared mRxManage.
 * On the next value, it closes the dialog and calls the view's matching success method. On error,
 * it closes the dialog and shows the message. Only the detail query yields a parsed bean; the six
 * action calls hand the string result to the view unchanged.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.model.AgreementGuaranteeDetailsModel;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementGuaranteeDetailsView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AgreementGuaranteeDetailsPresenter extends BasePresenter<AgreementGuaranteeDetailsView, AgreementGuaranteeDetailsModel> {
    public AgreementGuaranteeDetailsPresenter(AgreementGuaranteeDetailsView mView) {
        // setVM binds the view and a new model, and it must run before any request. Every method
        // below reads mModel and mView with no null check.
        setVM(mView, new AgreementGuaranteeDetailsModel());
    }

    //该方法获取Agreement详情；
    public void getAgreementDetails(Map<String,String> map) {
        // The map goes to the model as is, with no key or value checks here. The caller must
        // supply whatever fields the model's request needs.
        mModel.getAgreementDetails(map).subscribe(new CommonObserver<AgreementVoiceDetailsBean>() {
            @Override
            protected void _onNext(AgreementVoiceDetailsBean bean) {
                mView.stopLoading();
                // Both the success path and the error path call stopLoading first, so the dialog
                // opened in _onSubscribe is closed on either outcome.
                mView.getAgreementDetailsSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                // Every request in this presenter adds its Disposable to the same mRxManage, so
                // several calls in flight are all held by one container.
                mRxManage.add(d);
            }
        });
    }

    //该方法删除Agreement详情
    public void deleteAgreement(Map<String,String> map) {
        // Deletion yields a plain String, which deleteAgreementSuc receives without any parsing.
        mModel.deleteAgreement(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.deleteAgreementSuc(bean);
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

public void applyRelate(Map<String,String> map) {
// The model call is applySigning while the view callback is applyRelateSuc, so renaming either
// side must keep this pairing.
mModel.applySigning(map).subscribe(new CommonObserver<String>() {
@Override
protected void _onNext(String bean) {
        mView.stopLoading();
        mView.applyRelateSuc(bean);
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
    public void rejectAgreement(Map<String,String> map) {
        // The rest of the actions copy the deletion flow step for step. Only the model method and
        // the view callback change.
        mModel.rejectAgreement(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.rejectAgreementSuc(bean);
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

    public void finishAgreement(Map<String,String> map) {
        mModel.finishAgreement(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.finishAgreementSuc(bean);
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

    public void cancelAgreement(Map<String,String> map) {
        mModel.cancelAgreement(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.cancelAgreementSuc(bean);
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

public void refundDpstAgreement(Map<String,String> map) {
// The model method and the view callback share the name refundDpstAgreement, and the result string
// is passed through unchanged.
mModel.refundDpstAgreement(map).subscribe(new CommonObserver<String>() {
@Override
protected void _onNext(String bean) {
        mView.stopLoading();
        mView.refundDpstAgreementSuc(bean);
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
