/*
 * Matches ApplyFastModel call for call, with the members in a different order. It has two
 * multipart form submissions, an options fetch with no input, and a plain-map call to applyRelate.
 * The form builders copy every map entry into a text field. Every returned Observable is the
 * service stream after RxHelper.handleResult().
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

public class ApplyGuaranteeModel implements BaseModel {

    /**
     * This posts to applyVocieSigning, the endpoint that ApplyFastModel and ApplyVoiceModel also
     * use, and yields an ApplyFastBean.
     */
    public Observable<ApplyFastBean> ApplySigning(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // With a null or empty map no part is added, and OkHttp's build() throws
        // IllegalStateException because a multipart body needs at least one part.
        if (null != params) {
            Iterator iterator = params.keySet().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                builder.addFormDataPart(key, params.get(key));
            }
        }
        return Api.getInstance().service.applyVocieSigning(builder.build())
                .compose(RxHelper.handleResult());
    }

    public Observable<AgreementOptsBean> getAgreementOpts() {
        return Api.getInstance().service.getAgreementOpts()
                .compose(RxHelper.handleResult());
    }

    /**
     * This is the lowercase twin of ApplySigning: it sends the map as it is to applyRelate instead
     * of building a form.
     */
    public Observable<String> applySigning(Map<String, String> map) {
        return Api.getInstance().service.applyRelate(map)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> updataSigning(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Null and empty maps are handled as in ApplySigning, so build() throws when no part was
        // added.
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
}
