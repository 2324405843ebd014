/*
 * Drives the farmer-directory collection screen by subscribing to the model's three observables
 * and passing the outcomes to the view. Every call follows one pattern. On subscribe it shows a
 * loading message and hands the disposable to mRxManage. On a result it stops loading and calls
 * the matching view success method. On an error it stops loading and shows the message. The
 * constructor creates the model, so mView and mModel are set before any request.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.model.FarmerDirectoryCollectionModel;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.view.FarmerDirectoryCollectionView;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FarmerDirectoryCollectionPresenter extends BasePresenter<FarmerDirectoryCollectionView, FarmerDirectoryCollectionModel> {

    public FarmerDirectoryCollectionPresenter(FarmerDirectoryCollectionView mView) {
        setVM(mView, new FarmerDirectoryCollectionModel());
    }

    public void myCollection(Map<String, String> map) {
        mModel.myCollection(map).subscribe(new CommonObserver<FarmerDirectoryBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                // Without this, mRxManage would have no handle on the request.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(FarmerDirectoryBean farmerDirectoryBean) {
                // Loading is stopped before the view callback, so the loading state is cleared by
                // the time the view handles the result.
                mView.stopLoading();
                mView.getMyCollectionSuc(farmerDirectoryBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // Only the message string reaches the view, because CommonObserver hands _onError
                // nothing else.
                mView.showErrorTip(message);
            }
        });
    }

    public void addCollect(Map<String, String> map) {
        mModel.addCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.addCollectSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void cancelCollect(Map<String, String> map) {
        mModel.cancelCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.cancelCollectSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
