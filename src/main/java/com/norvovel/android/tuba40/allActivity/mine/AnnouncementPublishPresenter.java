/*
 * Connects the announcement publish view to its model. Each method forwards the form data to the
 * model, subscribes to the returned stream, and reports back through the view. On subscription,
 * the disposable is added to mRxManage and a loading tip is shown. On a result or an error,
 * stopLoading runs before the success callback or error tip. The create and edit flows are
 * identical except for the model call and the success callback they end in.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class AnnouncementPublishPresenter extends BasePresenter<AnnouncementPublishView,AnnouncementPublishModel> {
    /**
     * Hands the view and a freshly created model to setVM. The methods below then reach them as
     * mView and mModel.
     */
    public AnnouncementPublishPresenter(AnnouncementPublishView mView) {
       setVM(mView,new AnnouncementPublishModel());
    }
    public void  addAnnouncementPublish(String mid, String title, String content,
                                        String province, String city, String area,
                                        String addr, String lng, String lat, List<File> photos,
                                        List<File> videos){
        mModel.addAnnouncementPublish( mid,  title,  content,
                 province,  city,  area,
                 addr,  lng,  lat,  photos,
                 videos).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String message) {
                // The loading tip is dismissed before the error message is shown.
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                // The server's reply string goes to the create-success callback.
                mView.getAnnouncementPublishSuc(result);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // The disposable is added before the loading tip appears, so the subscription is
                // tracked from its start.
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

        });
    }

    public void updataAnnouncementPublish(String id,String mid, String title, String content,
                                          String province, String city, String area,
                                          String addr, String lng, String lat,List<File> photos,
                                          List<File> videos,String delIds){
        mModel.updataAnnouncementPublish( id,mid,  title,  content,
                province,  city,  area,
                addr,  lng,  lat,  photos,
                videos,delIds).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String message) {
                // The loading tip is dismissed before the error message is shown, as in the create
                // flow.
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                // Edit results go to a separate callback, so the view can react differently to
                // create and edit.
                mView.getAnnouncementPublishUpdataSuc(result);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // The disposable is added to mRxManage exactly as in the create flow.
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

        });
    }
}
