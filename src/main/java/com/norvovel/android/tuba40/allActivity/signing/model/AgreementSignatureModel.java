package com.norvovel.android.tuba40.allActivity.signing.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads one party's signature for an agreement: the agreement id, the signer's member id (sent
 * as "mid", like the other agreement calls) and the signature image under "signPic".
 */
public class AgreementSignatureModel implements BaseModel {

    public Observable<String> agreementSignature(String id, String mid, File signPic) {
        // The file part takes the file's own name; signPic must not be null, since getName is
        // called on it.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", id)
                .addFormDataPart("mid", mid)
                .addFormDataPart("signPic", signPic.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), signPic))
                .build();
        // The result passes through RxHelper.handleResult, like the other agreement calls.
        return Api.getInstance().service.agreementSignature(body)
                .compose(RxHelper.handleResult());
    }
}
