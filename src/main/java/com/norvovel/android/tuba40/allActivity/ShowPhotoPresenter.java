/*
 * Runs photo deletion on behalf of a ShowPhotoView. It subscribes to ShowPhotoModel.deletePhoto,
 * shows a loading message when the subscription starts and keeps its Disposable in mRxManage. On a
 * result it stops loading and reports success; on an error it stops loading and shows the message.
 */
package com.norvovel.android.tuba40.allActivity;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

class ShowPhotoPresenter extends BasePresenter<ShowPhotoView,ShowPhotoModel> {

    public ShowPhotoPresenter(ShowPhotoView view) {
        setVM(view, new ShowPhotoModel());
    }

    /**
     * 删除图片
     * @param id
     */
    public void deletePhoto(String id){
        mModel.deletePhoto(id).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("删除中，请稍后......");
                mRxManage.add(d);
            }
            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.deletePhotoSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

}
