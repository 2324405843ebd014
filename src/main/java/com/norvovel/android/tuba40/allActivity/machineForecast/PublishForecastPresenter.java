/*
 * Runs the publish-forecast screen's requests: loading the selectable options for a user, and
 * publishing or updating a forecast from a multipart form. getMultipartBody turns text fields and
 * an optional audio file into that form, which the caller then passes to publishForecast or
 * updateForecast. Each request subscribes to PublishForecastModel, registers its Disposable with
 * mRxManage and shows loading. On a result it clears loading before reporting an error tip or the
 * matching PublishForecastView success callback.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PublishForecastBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.PubMachineForecastOptionsBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishForecastPresenter extends BasePresenter<PublishForecastView,PublishForecastModel> {

    public PublishForecastPresenter(PublishForecastView mView) {
        super();
        this.setVM(mView,new PublishForecastModel());
    }

    public void pubOptions(String userId) {
        mModel.pubOptions(userId).subscribe(new CommonObserver<PubMachineForecastOptionsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(PubMachineForecastOptionsBean s) {
                mView.stopLoading();
                mView.getpubOptionsSucc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
    /**
     * Logs the text map as JSON, then adds each entry as a plain form field. A null map yields
     * only the audio part, and a null file yields text fields only. For example, {userId=7} plus a
     * file rec.amr gives two parts: userId, and explnAudio with filename rec.amr. If both are null
     * there are no parts, and OkHttp's build() throws IllegalStateException.
     */
    public MultipartBody getMultipartBody(Map<String, String> mapText, File explnAudio) {
        LogUtil.eSuper(JsonUtil.toJSONString(mapText));
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (mapText != null) {
            for (String key : mapText.keySet()) {
                builder.addFormDataPart(key, mapText.get(key));
            }
        }
        if (explnAudio != null) {
            // The file is read from disk when the body is written, under the fixed field name
            // explnAudio and the file's own name.
            builder.addFormDataPart("explnAudio", explnAudio.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), explnAudio));
        }
        return builder.build();
    }
    public void publishForecast(MultipartBody body) {
        mModel.publishForecast(body).subscribe(new CommonObserver<PublishForecastBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(PublishForecastBean s) {
                mView.stopLoading();
                mView.publishForecastSucc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
    public void updateForecast(MultipartBody body) {
        // Success carries only a string, passed unchanged to updateForecastSucc.
        mModel.updateForecast(body).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.updateForecastSucc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
