/*
 * Wraps two API calls as Observables passed through RxHelper.handleResult. trackParams sends a
 * string map and emits a TrackParamsBean, and addForensic posts a multipart body and emits a
 * String. Neither method subscribes, so nothing is sent until the caller subscribes.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.TrackParamsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class ActualBlockDiagramModel implements BaseModel {
    public Observable<TrackParamsBean> trackParams(Map<String, String> map) {
        return Api.getInstance().service.trackParams(map).compose(RxHelper.handleResult());
    }

    public Observable<String> addForensic(MultipartBody body) {
        return Api.getInstance().service.addForensic(body).compose(RxHelper.handleResult());
    }
}
