/*
 * Builds a multipart form request holding bidId, mid and the signature file, and sends it through
 * the shared API service, returning an Observable the presenter subscribes to.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignatureModel implements BaseModel {
    public Observable<String> contractSign(String bidId, String mid, File signaturePic) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("bidId", bidId)
                .addFormDataPart("mid", mid);
        // The file part keeps the file's own name; OkHttp reads the file's bytes when the request
        // body is written, so the file must still exist when the request is sent.
        builder.addFormDataPart("signPic",
                signaturePic.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), signaturePic));

        // The response passes through RxHelper.handleResult before the Observable<String> reaches
        // the presenter.
        return Api.getInstance().service.contractSign(builder.build())
                .compose(RxHelper.handleResult());
    }
}
