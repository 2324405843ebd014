/*
 * Connects the block-diagram screen to its model. trackParams and addForensic each subscribe to a
 * model request, register the subscription in mRxManage, and report loading, success or error back
 * to the view. getMultipartBody is a helper with no network work: it turns a string map and an
 * optional image file into a form-data body, which the caller then hands to addForensic.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.norvovel.android.tuba40.allActivity.mine.bean.TrackParamsBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActualBlockDiagramPresenter extends BasePresenter<ActualBlockDiagramView, ActualBlockDiagramModel> {

    /**
     * setVM pairs the given view with a new model, so mModel and mView are set before either
     * request method runs.
     */
    public ActualBlockDiagramPresenter(ActualBlockDiagramView view) {
        setVM(view, new ActualBlockDiagramModel());
    }

    public void trackParams(Map<String, String> params) {
        mModel.trackParams(params).subscribe(new CommonObserver<TrackParamsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The Disposable is registered in mRxManage so it is held with this presenter's
                // other subscriptions, and the loading dialog opens as soon as the request is
                // subscribed.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(TrackParamsBean trackParamsBean) {
                // The dialog is closed before the result is handed on, so the view never receives
                // data while it is still showing loading.
                mView.stopLoading();
                mView.trackParamsSuc(trackParamsBean);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }

    public MultipartBody getMultipartBody(Map<String, String> maps, File faceImgFile) {
        // The field map is logged as JSON before any part is added.
        LogUtil.eSuper(JsonUtil.toJSONString(maps));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null map adds no text fields; if the file is also null the builder has no parts, and
        // OkHttp's build() throws IllegalStateException for an empty multipart body.
        if (maps != null) {
            Iterator<String> iterator = maps.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                builder.addFormDataPart(key, maps.get(key));
            }
        }
        if (faceImgFile != null) {
            // The file goes under the form field "media", with its own name as the filename; for
            // example, face.jpg becomes a part named media with filename "face.jpg".
            builder.addFormDataPart("media", faceImgFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), faceImgFile));
        }
        MultipartBody multipartBody = builder.build();
        return multipartBody;
    }

    public void addForensic(MultipartBody multipartBody) {
        mModel.addForensic(multipartBody).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                // The response string is ignored, and success alone is signalled to the view.
                mView.stopLoading();
                mView.addForensicSuc();
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }
}
