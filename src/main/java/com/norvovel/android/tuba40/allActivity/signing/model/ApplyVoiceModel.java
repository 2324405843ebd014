/*
 * Makes the same signing submissions as ApplyFastModel, except that the caller builds the
 * MultipartBody itself. Both body calls pass the body straight to the service, and applySigning
 * sends a plain map to applyRelate. Results go through RxHelper.handleResult().
 */
package com.norvovel.android.tuba40.allActivity.signing.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class ApplyVoiceModel implements BaseModel {

    /**
     * d_body is posted unchanged, so every form field must already be in it.
     */
    public Observable<ApplyFastBean> ApplySigning(MultipartBody d_body) {
        return Api.getInstance().service.applyVocieSigning(d_body)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> applySigning(Map<String, String> map) {
        return Api.getInstance().service.applyRelate(map)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> updataSigning(MultipartBody d_body) {
        return Api.getInstance().service.updataSigning(d_body)
                .compose(RxHelper.handleResult());
    }
}
