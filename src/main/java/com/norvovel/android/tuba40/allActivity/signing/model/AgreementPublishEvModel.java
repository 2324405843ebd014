/*
 * Turns a flat string map into a multipart form body and posts it to the publishEv endpoint,
 * returning a String result after RxHelper.handleResult().
 */
package com.norvovel.android.tuba40.allActivity.signing.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.Map;

import okhttp3.MultipartBody;

public class AgreementPublishEvModel implements BaseModel {

    public Observable<String> publishEv(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // A null map skips the loop. With null or empty input the builder has no parts, and
        // OkHttp's build() then throws IllegalStateException, since a multipart body needs at
        // least one part.
        if (null != params) {
            Iterator iterator = params.keySet().iterator();

            while (iterator.hasNext()) {
                // Each key becomes one text field, in the map's iteration order. For a
                // LinkedHashMap {a=1, b=2} that gives field a, then field b.
                String key = (String) iterator.next();
                builder.addFormDataPart(key, params.get(key));
            }
        }
        return Api.getInstance().service.publishEv(builder.build())
                .compose(RxHelper.handleResult());

    }

}
