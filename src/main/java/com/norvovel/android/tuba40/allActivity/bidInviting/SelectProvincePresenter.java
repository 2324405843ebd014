/*
 * Subscribes to each SelectProvinceModel lookup and passes the outcome to the view. On subscribe
 * it adds the Disposable to mRxManage and shows a loading message. On a result or error it stops
 * loading and then calls the matching view callback or showErrorTip. The three methods differ only
 * in the model call, the view callback and the loading text. Each call opens its own request.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ProvinceBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectProvincePresenter extends BasePresenter<SelectProvinceView, SelectProvinceModel> {

    public SelectProvincePresenter(SelectProvinceView view) {
        // setVM attaches the view and a new model; mView and mModel below come from BasePresenter.
        setVM(view, new SelectProvinceModel());
    }

    public void getAllProvince (){
        mModel.getAllProvince()
                .subscribe(new CommonObserver<List<ProvinceBean>>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Adding the Disposable to mRxManage lets it be disposed together with the
                        // presenter's other subscriptions.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<ProvinceBean> provinceBeen) {
                        // Loading is stopped before the list is handed over, so the view's
                        // callback runs with the loading state already cleared.
                        mView.stopLoading();
                        mView.getAllProvince(provinceBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        // message is the text CommonObserver gives for the failure and is shown as
                        // is.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    public void getAllCity(final String provinceId){
        mModel.getAllCity(provinceId)
                .subscribe(new CommonObserver<List<ProvinceBean>>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<ProvinceBean> provinceBeen) {
                        mView.stopLoading();
                        mView.getAllCitySuccess(provinceBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    public void getAllDistrict(final String cityId){
        mModel.getAllDistrict(cityId)
                .subscribe(new CommonObserver<List<ProvinceBean>>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        // The district lookup shows a shorter loading text than the other two.
                        mView.showLoading("请稍后...");
                    }

                    @Override
                    protected void _onNext(List<ProvinceBean> provinceBeen) {
                        mView.stopLoading();
                        mView.getAllDistrictSuccess(provinceBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
