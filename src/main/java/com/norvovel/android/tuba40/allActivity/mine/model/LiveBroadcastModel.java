/*
 * Turns the live-broadcast service calls into Observables for a presenter to subscribe to. Each
 * method passes its arguments to the matching call on Api's shared service and composes
 * RxHelper.handleResult() onto the reply. livePreview is the one method that builds its own JSON
 * request body rather than passing plain arguments.
 */
package com.norvovel.android.tuba40.allActivity.mine.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastApplyInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastBaseInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastDeviceInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastLivePreviewBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastLiveTimeUsingBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LiveBroadcastModel implements BaseModel {
    public Observable<LiveBroadcastBaseInfoBean> baseInfo(String userId) {
        return Api.getInstance().service.baseInfo(userId).compose(RxHelper.handleResult());
    }

    /**
     * The filter values are passed as strings, in the order userId, mobile, cameraNo, online.
     */
    public Observable<List<LiveBroadcastDeviceInfoBean>> device4gGetList(String userId, String mobile, String cameraNo, String online) {
        return Api.getInstance().service.device4gGetList(userId, mobile, cameraNo, online).compose(RxHelper.handleResult());
    }

    public Observable<String> device4gApply(String userId, String mobile, String cameraNo) {
        return Api.getInstance().service.device4gApply(userId, mobile, cameraNo).compose(RxHelper.handleResult());
    }

    public Observable<LiveBroadcastApplyInfoBean> device4gApplyList(String userId) {
        return Api.getInstance().service.device4gApplyList(userId).compose(RxHelper.handleResult());
    }

    public Observable<String> device4gApplyDeal(String id, String status) {
        // The id and status are passed on exactly as given; this model does not check status
        // against any set of allowed values.
        return Api.getInstance().service.device4gApplyDeal(id, status).compose(RxHelper.handleResult());
    }

    /**
     * Here useTime is an int, unlike the other string arguments.
     */
    public Observable<LiveBroadcastLiveTimeUsingBean> device4gtimeUsing(String userId, int useTime, String cameraNo) {
        return Api.getInstance().service.device4gtimeUsing(userId, useTime, cameraNo).compose(RxHelper.handleResult());
    }

    public Observable<LiveBroadcastLivePreviewBean> livePreview(String clientId) {
        // Only clientId varies; every other field is a fixed literal. String.valueOf turns a null
        // id into the text null. JSONObject.quote then wraps the id in quotes and escapes it, so
        // an embedded quote cannot end the string early. For clientId abc, the body begins
        // {"clientId":"abc",.
        String data = "{\"clientId\":" + JSONObject.quote(String.valueOf(clientId)) +",\"ip\":\"203.0.113.10\",\"tcpPort\":1078,\"udpPort\":0,\"channelNo\":1,\"mediaType\":0,\"streamType\":1}";
        MediaType JSON = MediaType.parse("application/json");

        // The built text is the entire request body, sent with an application/json content type.
        RequestBody body = RequestBody.create(JSON, data);
        return Api.getInstance().service.livePreview(body).compose(RxHelper.handleResult());
    }
}
