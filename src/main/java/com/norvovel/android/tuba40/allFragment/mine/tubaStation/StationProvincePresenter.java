/*
 * Turns each model request into a view callback, subscribing to one model Observable with a
 * CommonObserver per public method. On subscribe the Disposable goes into mRxManage and a loading
 * message is shown. On a result or an error, loading is stopped first. Then the list goes to the
 * matching StationProvinceView method, or the message goes to showErrorTip. The methods use only
 * mView, mModel and mRxManage from the base presenter.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ProvinceBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class StationProvincePresenter extends BasePresenter<StationProvinceView, StationProvinceModel> {

    /**
     * The presenter builds its own StationProvinceModel and hands it to setVM with the view, so
     * callers supply only the view.
     */
    public StationProvincePresenter(StationProvinceView view) {
        this.setVM(view, new StationProvinceModel());
    }

    public void getAllProvince() {
        mModel.getAllProvince().subscribe(new CommonObserver<List<ProvinceBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The Disposable is added to mRxManage before the view is touched, the same first
                // step every request below takes.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<ProvinceBean> provinceBeans) {
                // stopLoading runs before the list is handed over, so the view's callback runs
                // with the loading state already cleared.
                mView.stopLoading();
                mView.getAllProvince(provinceBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // The error path also stops loading, so a failed request does not leave the
                // indicator showing; the message is whatever CommonObserver passes to _onError.
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Same flow as getAllProvince, but the result goes to the view's getAvailableProvince rather
     * than a Success-named callback.
     */
    public void getAvailableProvince() {
        mModel.getAvailableProvince().subscribe(new CommonObserver<List<ProvinceBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<ProvinceBean> provinceBeans) {
                mView.stopLoading();
                mView.getAvailableProvince(provinceBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * provinceId reaches the model unchanged, and the cities arrive in getAllCitySuccess.
     */
    public void getAllCity(String provinceId) {
        mModel.getAllCity(provinceId).subscribe(new CommonObserver<List<ProvinceBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<ProvinceBean> provinceBeans) {
                mView.stopLoading();
                mView.getAllCitySuccess(provinceBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * From here on, the shorter loading text 请稍后... replaces the one shown for provinces and
     * cities.
     */
    public void getAllDistrict(String cityId) {
        mModel.getAllDistrict(cityId).subscribe(new CommonObserver<List<ProvinceBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("请稍后...");
            }

            @Override
            protected void _onNext(List<ProvinceBean> provinceBeans) {
                mView.stopLoading();
                mView.getAllDistrictSuccess(provinceBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void getAllTowns(String districtId) {
        mModel.getAllTowns(districtId).subscribe(new CommonObserver<List<ProvinceBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("请稍后...");
            }

            @Override
            protected void _onNext(List<ProvinceBean> provinceBeans) {
                mView.stopLoading();
                mView.getAllTownsSuccess(provinceBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }


    /**
     * Results arrive in getAllCanmangeDistrictSuccess, spelled as the view interface declares it.
     */
    public void getAllCanManageDistrict(String cityId, String level) {
        // The level given here is passed to the model after cityId, in the same order as its
        // parameters.
        mModel.getAllCanManageDistrict(cityId, level).subscribe(new CommonObserver<List<ProvinceBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("请稍后...");
            }

            @Override
            protected void _onNext(List<ProvinceBean> provinceBeans) {
                mView.stopLoading();
                mView.getAllCanmangeDistrictSuccess(provinceBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }


    /**
     * areaId is forwarded to the model's getAllCanManageTown, and the towns arrive in
     * getAllCanManageTownSuccess.
     */
    public void getAllCanManageTown(String areaId) {
        mModel.getAllCanManageTown(areaId).subscribe(new CommonObserver<List<ProvinceBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("请稍后...");
            }

            @Override
            protected void _onNext(List<ProvinceBean> provinceBeans) {
                mView.stopLoading();
                mView.getAllCanManageTownSuccess(provinceBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }


    /**
     * The presenter method is named getCunByTownId but is backed by the model's getAllCunWithTown;
     * villages arrive in getAllCunSuccess.
     */
    public void getCunByTownId(String townId) {
        mModel.getAllCunWithTown(townId).subscribe(new CommonObserver<List<ProvinceBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("请稍后...");
            }

            @Override
            protected void _onNext(List<ProvinceBean> provinceBeans) {
                mView.stopLoading();
                mView.getAllCunSuccess(provinceBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
