/*
 * Connects the authentication screen to its model: each public method starts one
 * AuthenticationModel request, subscribes with a CommonObserver, and routes the outcome to
 * AuthenticationView. All requests except getDistributorDetail show a loading dialog on subscribe
 * and close it on both success and error, so a shown dialog is never left open by either path.
 * Each subscription's Disposable is added to the inherited mRxManage, where the presenter keeps
 * all of its live requests together. List and detail queries pass the returned bean straight to
 * the view, while the four certification calls discard the returned String and only signal
 * success.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CutServiceBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class AuthenticationPresenter extends BasePresenter<AuthenticationView,AuthenticationModel>{

    /**
     * The methods below read mView and mModel, which come from the view and the new model handed
     * to setVM here.
     */
    public AuthenticationPresenter(AuthenticationView view) {
        setVM(view,new AuthenticationModel());
    }

    public void getAllCutService(){

        // Loads the full list of service items; on success the list reaches
        // getAllCutServiceSuccess unchanged.
        mModel.getAllCutServiceData().subscribe(new CommonObserver<List<CutServiceBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                // Adding the Disposable to mRxManage keeps this request with the presenter's other
                // subscriptions in one shared manager.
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

    public void certificationFacilitator(String mid, String idNumber, String realName, File idFace, String serviceItemJson) {

        // First facilitator submission: the ID photo File and the service items, passed in already
        // encoded as a JSON string, go to the model together with the ids and the name.
        mModel.certificationFacilitatorData(mid,idNumber,realName, idFace,serviceItemJson).subscribe(new CommonObserver<String>() {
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

    public void distributorCertification(String mid,String name,String realName, String idNumber,
                                         String province, String city,String area,String town,
                                         String village,String addr,String lng,String lat,
                                         File idFacePic,File licensePic) {

        // The dealer submission carries the address split into province, city, area, town and
        // village, plus the free-text addr, the coordinates as strings, and two image files.
        mModel.distributorCertificationData(mid,name,realName, idNumber, province, city, area,
                town,village,addr,lng,lat,idFacePic,licensePic).subscribe(new CommonObserver<String>() {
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

    public void certificationFacilitatorUpdate(String mid, String idNumber, String realName, File idFace, String serviceItemJson) {

        // Takes the same fields as certificationFacilitator but uses the model's update request;
        // success reuses CertificationFacilitatorSuccess, so the callback alone does not tell the
        // view whether a new submission or an edit succeeded.
        mModel.certificationFacilitatorUpdataDate(mid,idNumber,realName, idFace,serviceItemJson).subscribe(new CommonObserver<String>() {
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
     * Update variant of the dealer certification, which adds the record id. It shares
     * CertificationDealerSuccess with the first submission.
     */
    public void distributorCertificationUpdate(String id,String mid,String name, String realName,
                                               String idNumber, String province,String city,String area,
                                               String town,String village,String addr,String lng,String lat,
                                               File idFacePic,File licensePic) {

        // Arguments are forwarded by position, so the many adjacent String parameters must stay in
        // the model's order; for example, swapping city and area would still compile but send each
        // value under the wrong field.
        mModel.distributorCertificationUpdateData(id,mid,name, realName, idNumber, province, city,
                area,town,village,addr,lng,lat,idFacePic,licensePic).subscribe(new CommonObserver<String>() {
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

    public void getServicerDetail(String mid) {
        // Fetches the facilitator details for mid and hands the bean to servicerDetailSuccess.
        mModel.getServicerDetailData(mid).subscribe(new CommonObserver<ServicerDetailBean>() {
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

    public void getDistributorDetail(String mid) {
        // Unlike the other requests, this one shows no loading dialog, so its callbacks have no
        // stopLoading call to balance; a failure only shows the error tip.
        mModel.getDistributorDetailData(mid).subscribe(new CommonObserver<DealerDetailBean>() {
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
