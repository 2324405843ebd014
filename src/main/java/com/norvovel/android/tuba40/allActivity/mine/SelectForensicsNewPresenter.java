/*
 * Drives the evidence-selection screen. Each public method calls the matching
 * SelectForensicsNewModel query, registers the subscription with mRxManage and shows a loading
 * message. When the request ends, it stops loading and hands either the result or the error text
 * to SelectForensicsNewView. The three methods follow the same observer pattern and differ only in
 * the data type passed to the view callback.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SeceneForensicsNewAddress;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class SelectForensicsNewPresenter extends BasePresenter<SelectForensicsNewView,SelectForensicsNewModel> {

    /**
     * Every presenter instance gets its own SelectForensicsNewModel, paired with the view through
     * setVM.
     */
    public SelectForensicsNewPresenter(SelectForensicsNewView view) {
        setVM(view, new SelectForensicsNewModel());
    }

    public void queryOrderEvidences(Map<String, String> map) {
        mModel.queryOrderEvidences(map).subscribe(new CommonObserver<SceneForensicsNewBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The Disposable joins mRxManage as soon as the request is subscribed, and the
                // loading dialog opens at the same moment.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(SceneForensicsNewBean bean) {
                // Both the success and error paths close the loading dialog before calling the
                // view, so the dialog opened in _onSubscribe is never left on screen however the
                // request ends.
                mView.stopLoading();
                mView.queryOrderEvidencesSuc(bean);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }

    public void getOrderLands(Map<String, String> map) {
        mModel.getOrderLands(map).subscribe(new CommonObserver<List<SeceneForensicsNewAddress>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<SeceneForensicsNewAddress> bean) {
                mView.stopLoading();
                mView.getOrderLandsSuc(bean);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }

    /**
     * Fetches one evidence item. The view receives a single SceneForensicsNewBean.RowsBean rather
     * than the whole bean.
     */
    public void eviDetail(Map<String, String> map) {
        mModel.eviDetail(map).subscribe(new CommonObserver<SceneForensicsNewBean.RowsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(SceneForensicsNewBean.RowsBean bean) {
                mView.stopLoading();
                mView.eviDetailSuc(bean);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }
}
