/*
 * Presenter for area selection. Each public method subscribes to the matching model request. It
 * shows a loading message when the request starts. It stops loading and passes either the AreaBean
 * or the error text to the view. Both getlocalAreas overloads report through getlocalAreasSuccess,
 * so the view cannot tell them apart by callback.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.AreaBean;

import io.reactivex.disposables.Disposable;

public class SelectProvinceNewPresenter extends BasePresenter<SelectProvinceNewView, SelectProvinceNewModel> {

    public SelectProvinceNewPresenter(SelectProvinceNewView mView) {
        // The view and a new model are handed to the base class, which exposes them as mView and
        // mModel.
        super.setVM(mView, new SelectProvinceNewModel());
    }

    public void getlocalAreas(String province, String city, String area, String showLevel) {
        mModel.getlocalAreas(province, city, area, showLevel).subscribe(new CommonObserver<AreaBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Adding the subscription to mRxManage lets the base presenter dispose of it along
                // with the rest.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(AreaBean bean) {
                // Loading is stopped before the result is delivered, on success and on error
                // alike.
                mView.stopLoading();
                mView.getlocalAreasSuccess(bean);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.stopLoading();
                // Only the error message text reaches the view; the original exception is not
                // passed on.
                mView.showErrorTip(errorMsg);
            }
        });
    }

    /**
     * Identical to the four-level version, except for the town argument.
     */
    public void getlocalAreas(String province, String city, String area, String town,String showLevel) {
        // Results come back through the same getlocalAreasSuccess callback as the four-level call.
        mModel.getlocalAreas(province, city, area, town, showLevel).subscribe(new CommonObserver<AreaBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(AreaBean bean) {
                mView.stopLoading();
                mView.getlocalAreasSuccess(bean);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.stopLoading();
                mView.showErrorTip(errorMsg);
            }
        });
    }

    public void getChildAreas(String parent_id, String level ) {
        mModel.getChildAreas(parent_id, level).subscribe(new CommonObserver<AreaBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(AreaBean bean) {
                mView.stopLoading();
                // Child areas use their own callback, so the view can tell them apart from
                // local-area results.
                mView.getChildAreasSuccess(bean);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.stopLoading();
                mView.showErrorTip(errorMsg);
            }
        });
    }


}
