/*
 * Builds the multipart upload from form fields and an optional image, and runs the token and
 * forensic requests through the model. It shows a loading dialog on subscribe and hides it on
 * success or error. Each subscription is added to mRxManage, and results reach the screen only
 * through the ForensicPhotoNewView callbacks.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ForensicPhotoNewPresenter extends BasePresenter<ForensicPhotoNewView, ForensicPhotoNewModel> {

    public ForensicPhotoNewPresenter(ForensicPhotoNewView mView) {
        setVM(mView, new ForensicPhotoNewModel());
    }

    /**
     * Each map entry becomes a text part, in HashMap iteration order. A given file becomes a part
     * named media, with its file name and a multipart/form-data content type. With null params and
     * no file, build() throws, because OkHttp requires at least one part.
     */
    public MultipartBody getMultipartBody(Map<String, String> params, File file) {
        LogUtil.eSuper(JsonUtil.toJSONString(params));
        String FORM_DATA_STRING = "multipart/form-data;charset=UTF-8";
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse(FORM_DATA_STRING);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
        }
        if (file != null) {
            builder.addFormDataPart("media", file.getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, file));
        }
        return builder.build();
    }

    public void addForensic(MultipartBody multipartBody) {
        mModel.addForensic(multipartBody).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Registers the request before showing the dialog. Both result paths below stop
                // it, so the dialog does not stay up after a response.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.addForensicSuc();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    //获取上传token
    public void getUploadToken() {
        // Same flow as addForensic, except that the token string is handed to getUploadTokenSuc.
        mModel.getUploadToken().subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.getUploadTokenSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
