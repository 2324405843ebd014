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

/**
 * Model for the live broadcast and 4G device requests; each result passes through
 * RxHelper.handleResult().
 */
public class LiveBroadcastModel implements BaseModel {
    public Observable<LiveBroadcastBaseInfoBean> baseInfo(String userId) {
        return Api.getInstance().service.baseInfo(userId).compose(RxHelper.handleResult());
    }

    /**
     * Paging values and keyword are passed as strings, in the order userId, page, rows, keyword.
     */
    public Observable<List<LiveBroadcastDeviceInfoBean>> device4gGetList(String userId, String page, String rows, String keyword) {
        return Api.getInstance().service.device4gGetList(userId, page, rows, keyword).compose(RxHelper.handleResult());
    }

    public Observable<String> device4gApply(String userId, String clientId, String remark) {
        return Api.getInstance().service.device4gApply(userId, clientId, remark).compose(RxHelper.handleResult());
    }

    public Observable<LiveBroadcastApplyInfoBean> device4gApplyList(String userId) {
        return Api.getInstance().service.device4gApplyList(userId).compose(RxHelper.handleResult());
    }

    public Observable<String> device4gApplyDeal(String userId, String result) {
        return Api.getInstance().service.device4gApplyDeal(userId, result).compose(RxHelper.handleResult());
    }

    /**
     * Here minute comes first and type is an int, unlike the other string arguments.
     */
    public Observable<LiveBroadcastLiveTimeUsingBean> device4gtimeUsing(String minute, int type, String userId) {
        return Api.getInstance().service.device4gtimeUsing(minute, type, userId).compose(RxHelper.handleResult());
    }

    public Observable<LiveBroadcastLivePreviewBean> livePreview(String clientId) {
        // JSONObject.quote escapes and wraps clientId in quotes, so quote characters in it cannot
        // break the JSON. A null clientId becomes the text "null" through String.valueOf and is
        // sent as the quoted string "null". Every other field is fixed on every call.
        String data = "{\"clientId\":" + JSONObject.quote(String.valueOf(clientId)) +",\"ip\":\"203.0.113.10\",\"tcpPort\":1078,\"udpPort\":0,\"channelNo\":1,\"mediaType\":0,\"streamType\":1}";
        MediaType JSON = MediaType.parse("application/json");

        RequestBody body = RequestBody.create(JSON, data);
        return Api.getInstance().service.livePreview(body).compose(RxHelper.handleResult());
    }
}
