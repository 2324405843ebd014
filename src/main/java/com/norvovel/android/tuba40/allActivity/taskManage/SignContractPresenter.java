/*
 * Loads a contract's details and saves edited contract content for the sign-contract screen,
 * passing each request to the model and reporting back through the view. Both calls follow one
 * pattern: on subscribe the Disposable goes into the shared mRxManage and a loading message is
 * shown. Success or error then stops the loading dialog before calling the matching view method.
 * setVM in the constructor supplies mView and mModel, so both must be set before either call runs.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ContractDetailsBean;

import io.reactivex.disposables.Disposable;

public class SignContractPresenter extends BasePresenter<SignContractView,SignContractModel> {
    public SignContractPresenter(SignContractView view) {
        setVM(view, new SignContractModel());
    }

    /**
     * bidId is passed unchanged to the model; the bean reaches the view through
     * getContractDetailsSuc after the loading dialog is closed.
     */
    public void getContractDetails(String bidId){
        mModel.getContractDetails(bidId).subscribe(new CommonObserver<ContractDetailsBean>() {
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // Registering the Disposable in mRxManage ties this request to the presenter's
                // shared subscription set.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ContractDetailsBean bean) {
                mView.stopLoading();
                mView.getContractDetailsSuc(bean);
            }
        });
    }

    /**
     * All twenty values are strings forwarded in the same order to the model; nothing is checked
     * or converted here, so the caller owns the format of dates, coordinates and amounts.
     */
    public void updateContractContent(String bidId, String mid, String deliverDateFrom, String deliverDateTo, String dividedStr,
                                                String province, String city, String area, String town, String village, String addr, String lng,
                                                String lat, String totalQty, String qtyUnit, String totalAmount, String demandDpst, String bidDpst,
                                                String selectedPriceInfo, String addl){

        mModel.updateContractContent(  bidId,   mid,   deliverDateFrom,   deliverDateTo,   dividedStr,
                 province,   city,   area,   town,   village,   addr,   lng,
                 lat,   totalQty,   qtyUnit,   totalAmount,   demandDpst,   bidDpst,
                 selectedPriceInfo,   addl


        ).subscribe(new CommonObserver<String>() {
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

            // The response string is ignored; only success matters, and it is reported through
            // updateContractContentSuc.
            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.updateContractContentSuc();
            }
        });
    }
}
