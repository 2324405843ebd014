/*
 * Connects HomepagePhotoAlbumView to HomepagePhotoAlbumModel: each public method subscribes to one
 * model Observable and sends its outcome back to the view. All three use the same pattern. On
 * subscribe they show a loading message and register the Disposable with mRxManage. On a result
 * they stop loading and call the matching success callback. On an error they stop loading and show
 * the message. The constructor's setVM call provides the mView and mModel that these methods use.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.mine.bean.QueryAlbumsBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class HomepagePhotoAlbumPresenter extends BasePresenter<HomepagePhotoAlbumView, HomepagePhotoAlbumModel> {
    public HomepagePhotoAlbumPresenter(HomepagePhotoAlbumView baseView) {
        setVM(baseView, new HomepagePhotoAlbumModel());
    }

    public void getPhoto(String mid, String page, String rows) {
        mModel.getPhotoData(mid, page, rows).subscribe(new CommonObserver<QueryAlbumsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                // The subscription is handed to mRxManage rather than kept here, so it is tracked
                // along with the presenter's other subscriptions.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(QueryAlbumsBean bean) {
                // stopLoading runs before the callback in both the result and error paths, so the
                // loading message from _onSubscribe is always dismissed.
                mView.stopLoading();
                mView.getPhotoSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void upPhoto(String mid, String expln, String addr, List<File> photo) {
        mModel.upPhotoData(mid, expln, addr, photo).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.upPhotoSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * This follows the same flow as getPhoto, with a different loading text while the deletion
     * request is in progress.
     */
    public void deleteAlbum(String id) {
        mModel.deleteAlbum(id).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("删除中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.deleteAlbumSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }


}
