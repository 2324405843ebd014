/*
 * Submits and updates signing applications as multipart forms, and loads the option lists the form
 * needs. ApplySigning and updataSigning build identical FORM bodies from a string map and differ
 * only in endpoint and result type. getAgreementOpts takes no input, and applySigning sends a
 * plain map to applyRelate. Every result passes through RxHelper.handleResult().
 */
package com.norvovel.android.tuba40.allActivity.signing.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementOptsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.Map;

import okhttp3.MultipartBody;

public class ApplyFastModel implements BaseModel {

    /**
     * This differs from applySigning below only by the capital A. It sends a multipart form to
     * applyVocieSigning and yields an ApplyFastBean.
     */
    public Observable<ApplyFastBean> ApplySigning(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // A null or empty map leaves the body without parts, and OkHttp's build() then throws
        // IllegalStateException.
        if (null != params) {
            Iterator iterator = params.keySet().iterator();

            while (iterator.hasNext()) {
                // Keys are cast from the raw Iterator, and the map's declared type makes them
                // Strings. Each value becomes a text field as it is.
                String key = (String) iterator.next();
                builder.addFormDataPart(key, params.get(key));
            }
        }
        return Api.getInstance().service.applyVocieSigning(builder.build())
                .compose(RxHelper.handleResult());
    }

    /**
     * This builds the body exactly as ApplySigning does, but posts it to updataSigning and yields
     * a String result.
     */
    public Observable<String> updataSigning(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (null != params) {
            Iterator iterator = params.keySet().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                builder.addFormDataPart(key, params.get(key));
            }
        }
        return Api.getInstance().service.updataSigning(builder.build())
                .compose(RxHelper.handleResult());
    }

    public Observable<AgreementOptsBean> getAgreementOpts() {
        return Api.getInstance().service.getAgreementOpts()
                .compose(RxHelper.handleResult());
    }

    public Observable<String> applySigning(Map<String, String> map) {
        return Api.getInstance().service.applyRelate(map)
                .compose(RxHelper.handleResult());
    }

}
