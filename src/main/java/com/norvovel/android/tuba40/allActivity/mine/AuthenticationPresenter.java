package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CutServiceBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * Presenter for service-provider and dealer certification. Each request pairs showLoading in
 * _onSubscribe with stopLoading in both _onNext and _onError, so the dialog closes whether the
 * call succeeds or fails.
 */
public class AuthenticationPresenter extends BasePresenter<AuthenticationView,AuthenticationModel>{

    public AuthenticationPresenter(AuthenticationView view) {
        setVM(view,new AuthenticationModel());
    }

    /**
     * Loads every cut-service entry and hands the whole list to the view in one callback.
     */
    public void getAllCutService(){

        mModel.getAllCutServiceData().subscribe(new CommonObserver<List<CutServiceBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                // Registering the Disposable with mRxManage lets the base presenter cancel the
                // request when it is torn down, so no view callback runs after the screen is gone.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<CutServiceBean> listBeanList) {
                mView.stopLoading();
                mView.getAllCutServiceSuccess(listBeanList);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Submits a new provider certification with one identity file. Success discards the returned
     * string and only notifies the view.
     */
    public void certificationFacilitator(String name, String phone, String serviceId, File otherId, String otherIdNum) {

        mModel.certificationFacilitatorData(name,phone,serviceId, otherId,otherIdNum).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
                mView.CertificationFacilitatorSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Submits a new dealer certification with a business licence and an ID card file. The fields
     * go to the model in declaration order, so a reorder here must match the model signature.
     */
    public void distributorCertification(String idNum,String region,String isSpecial, String area,
                                         String detail, String operate,String guarantee,String supply,
                                         String livePerson,String liveName,String livePhone,String liveIdNum,
                                         File businessLicense,File idCard) {

        mModel.distributorCertificationData(idNum,region,isSpecial, area, detail, operate, guarantee,
                supply,livePerson,liveName,livePhone,liveIdNum,businessLicense,idCard).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
                mView.CertificationDealerSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Update variant of the provider certification. It reports through the same success callback
     * as the first submission, so the view cannot tell the two apart.
     */
    public void certificationFacilitatorUpdate(String name, String phone, String serviceId, File otherId, String otherIdNum) {

        mModel.certificationFacilitatorUpdataDate(name,phone,serviceId, otherId,otherIdNum).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
                mView.CertificationFacilitatorSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Update variant of the dealer certification, which adds dealerId before the two files. It
     * shares CertificationDealerSuccess with the first submission.
     */
    public void distributorCertificationUpdate(String idNum,String region,String isSpecial, String area,
                                               String detail, String operate,String guarantee,String supply,
                                               String livePerson,String liveName,String livePhone,String liveIdNum,String dealerId,
                                               File businessLicense,File idCard) {

        mModel.distributorCertificationUpdateData(idNum,region,isSpecial, area, detail, operate, guarantee,
                supply,livePerson,liveName,livePhone,liveIdNum,dealerId,businessLicense,idCard).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
                mView.CertificationDealerSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void getServicerDetail(String servicerId) {
        mModel.getServicerDetailData(servicerId).subscribe(new CommonObserver<ServicerDetailBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(ServicerDetailBean servicerDetailBean) {
                mView.stopLoading();
                mView.servicerDetailSuccess(servicerDetailBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Unlike the other requests, this one shows no loading dialog, so none is stopped on either
     * path. Failures go to showErrorTip rather than dealerDetailFail.
     */
    public void getDistributorDetail(String servicerId) {
        mModel.getDistributorDetailData(servicerId).subscribe(new CommonObserver<DealerDetailBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(DealerDetailBean servicerDetailBean) {
                mView.dealerDetailSuccess(servicerDetailBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
