/*
 * Bridges FarmerAlbumManageModel and FarmerAlbumManageView for adding, listing and deleting farmer
 * albums. Each method subscribes to the model's Observable with a CommonObserver. On subscribe it
 * shows a loading message and stores the Disposable in mRxManage; on a value it stops loading
 * before handing the result to the matching view callback; on error it stops loading and shows the
 * message. The view given to the constructor receives every callback.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.FmerAlbumBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FarmerDirectorySendPresenter extends BasePresenter<FarmerAlbumManageView, FarmerAlbumManageModel> {
    /**
     * setVM pairs the view with a new model that all three requests go through.
     */
    public FarmerDirectorySendPresenter(FarmerAlbumManageView mView) {
        setVM(mView, new FarmerAlbumManageModel());
    }

    //新增相册
    public void addFarmerAlbums(String fid, String uid, String expln, List<File> meds) {
        // The description is passed as expln; the file list may hold any number of files,
        // and none are checked here.
        mModel.addFarmerAlbums(fid, uid, expln, meds).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                // Kept in mRxManage so this request is held with the presenter's other
                // subscriptions.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String listBean) {
                mView.stopLoading();
                mView.addPhotoSuccess(listBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    //获取相册列表
    public void getFarmerPhoto(Map<String, String> data) {
        mModel.getFarmerPhoto(data).subscribe(new CommonObserver<FmerAlbumBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(FmerAlbumBean listBean) {
                mView.stopLoading();
                mView.getPhotoSuccess(listBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    //删除相册
    public void deleteFarmerAlbum(Map<String, String> data) {
        mModel.deleteFarmerAlbum(data).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("删除中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String listBean) {
                mView.stopLoading();
                mView.deleteAlbumSuccess(listBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
