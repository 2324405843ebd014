/*
 * Wraps the two backend calls, one fetching an upload token and one posting a forensic multipart
 * body. Each is passed through RxHelper.handleResult so callers get a String observable.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * description 这是一个业务model
 */
public class ForensicPhotoNewModel implements BaseModel {
    //获取上传token
    public Observable<String> getUploadToken() {
        return Api.getInstance().service.getUploadToken().compose(RxHelper.handleResult());
    }

    //上传取证
    public Observable<String> addForensic(MultipartBody multipartBody) {
        return Api.getInstance().service.addForensic(multipartBody).compose(RxHelper.handleResult());
    }
}
