/*
 * Links AgreementView to AgreementModel: each public method starts one model request and sends its
 * outcome to the view. All three follow the same pattern. On subscribe, the Disposable goes into
 * mRxManage and a loading indicator is shown. On success, the indicator is stopped before the
 * matching view callback gets the data; on failure, it is stopped and the message is shown as an
 * error tip. The presenter keeps no request state of its own.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.AgreementBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AgreementPressent extends BasePresenter<AgreementView, AgreementModel> {
    public AgreementPressent(AgreementView mView) {
        // setVM pairs the given view with a new model. The mView, mModel and mRxManage used below
        // come from BasePresenter.
        setVM(mView, new AgreementModel());
    }

    public void getCanUseAgreement(String serviceType,String serviceItem){
        mModel.getCanUseAgreement(serviceType,serviceItem).subscribe(new CommonObserver<List<AgreementBean>>() {
                                                                   @Override
                                                                   protected void _onSubscribe(Disposable d) {
                                                                       // The request's Disposable is added to the
                                                                       // presenter's shared mRxManage collection before the
                                                                       // loading indicator appears.
                                                                       mRxManage.add(d);
                                                                       mView.showLoading("正在加载,请稍后...");

                                                                   }

                                                                   @Override
                                                                   protected void _onNext(List<AgreementBean> s) {
                                                                       mView.stopLoading();
                                                                       // Loading stops before the callback, so the view can
                                                                       // show its own dialogs without a spinner still on
                                                                       // screen. The list is passed on as received.
                                                                       mView.getAgreenmentSuccss(s);
                                                                   }

                                                                   @Override
                                                                   protected void _onError(String message) {
                                                                       mView.stopLoading();
                                                                       mView.showErrorTip(message);
                                                                   }

                                                               });

    }

    public void getAgreementText(String agrtCode){
        mModel.getAgreementText(agrtCode).subscribe(new CommonObserver<AgreementBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");

            }

            @Override
            protected void _onNext(AgreementBean s) {
                mView.stopLoading();
                // The single agreement loaded for agrtCode goes to its own callback, separate from
                // the list and gid results.
                mView.getAgreenmentTextSuccss(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

        });

    }


    /**
     * On success the result goes to getAgreenmentByGidSuccss.
     */
    public void getAgreementByGid(String agrtGid){
        mModel.getAgreementByGid(agrtGid).subscribe(new CommonObserver<AgreementBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Same registration and loading steps as the other two requests.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");

            }

            @Override
            protected void _onNext(AgreementBean s) {
                mView.stopLoading();
                mView.getAgreenmentByGidSuccss(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

        });

    }


}
