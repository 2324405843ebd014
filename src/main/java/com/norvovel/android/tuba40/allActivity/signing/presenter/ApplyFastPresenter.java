/*
 * Drives the fast-agreement form. It can submit a new agreement, load the form's option data,
 * apply a related agreement, and resubmit an edited one, each through a single model request whose
 * result goes to a matching view callback. Every request shows a loading message and registers its
 * Disposable with mRxManage when it subscribes. It then calls stopLoading on both the result path
 * and the error path before notifying the view. Nothing is cached between calls.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementOptsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.allActivity.signing.model.ApplyFastModel;
import com.norvovel.android.tuba40.allActivity.signing.view.ApplyFastView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 类 名： 快速协议
 */
public class ApplyFastPresenter extends BasePresenter<ApplyFastView, ApplyFastModel>{

    public ApplyFastPresenter(ApplyFastView view) {
        // The model is created here, once per presenter, and handed to setVM together with the
        // view.
        setVM(view,new ApplyFastModel());
    }

    /**申请协议*/
    public void applySigning(Map<String,String> params){
        // Submission goes through the model's ApplySigning and returns an ApplyFastBean.
        // applyRelate below uses the separate applySigning, which yields a String.
        mModel.ApplySigning(params).subscribe(new CommonObserver<ApplyFastBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(ApplyFastBean applyFastBean) {
                mView.stopLoading();
                mView.applySigningSuc(applyFastBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // Errors arrive as a message string and are shown through showErrorTip after the
                // loading indicator is removed.
                mView.showErrorTip(message);
            }
        });
    }
    /**获取 报量/设备价格*/
    public void getAgreementOpts(){
        // Takes no parameters, and the AgreementOptsBean is passed to getAgreementOptsSuc exactly
        // as received.
        mModel.getAgreementOpts().subscribe(new CommonObserver<AgreementOptsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(AgreementOptsBean s) {
                mView.stopLoading();
                mView.getAgreementOptsSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
    //申请关联协议 applyRelate
    public void applyRelate(Map<String,String> params){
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
    //重新提交协议  updataSigning
    public void updataSigning(Map<String,String> params){
        // Resubmission returns a String that goes straight to updataSigningSuc. The params map is
        // forwarded to the model without any checks.
        mModel.updataSigning(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.updataSigningSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
