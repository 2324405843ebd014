/*
 * Drives the guarantee-and-control agreement form with the same four requests as the fast form:
 * submit, load options, apply a related agreement, and resubmit. It reuses ApplyFastBean for the
 * submit result and AgreementOptsBean for the options, but sends every request through
 * ApplyGuaranteeModel. Each request shows loading and stores its Disposable in mRxManage on
 * subscribe, then clears loading on both outcomes before calling the view.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementOptsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.allActivity.signing.model.ApplyGuaranteeModel;
import com.norvovel.android.tuba40.allActivity.signing.view.ApplyGuaranteeView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 类 名： 保控结合协议
 */
public class ApplyGuaranteePresenter extends BasePresenter<ApplyGuaranteeView, ApplyGuaranteeModel> {

    public ApplyGuaranteePresenter(ApplyGuaranteeView view) {
        // setVM receives the view and a new ApplyGuaranteeModel, which the request methods use as
        // mView and mModel.
        setVM(view,new ApplyGuaranteeModel());
    }

    /**申请协议*/
    public void applySigning(Map<String,String> params){
        // Uses the model's capitalised ApplySigning, which yields an ApplyFastBean. applyRelate
        // further down calls the lower-case applySigning, which yields a String.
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
                mView.showErrorTip(message);
            }
        });
    }
    /**获取 报量/设备价格*/
    public void getAgreementOpts(){
        // Loads the option data with no input, and the bean reaches getAgreementOptsSuc unchanged.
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
        // Handles loading and errors the same way as submit, but the result is a plain String for
        // applyRelateSuc.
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
        // Resubmits with whatever params the caller built, and the String reply goes to
        // updataSigningSuc.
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
                // On error the loading indicator is removed first, then the message is shown.
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
