package com.norvovel.android.tuba40.allActivity.mine.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.AgentLoc;
import com.norvovel.android.tuba40.allActivity.mine.bean.AgentMachineInfo;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model for an agent's machine details and locations; each call returns a request whose results
 * pass through RxHelper.handleResult().
 */
public class AgentMachineInfoModel implements BaseModel {
    public Observable<AgentMachineInfo> agentMachineInfo(String json) {
        MediaType JSON = MediaType.parse("application/json");
        // The text itself is the whole request body, sent with a JSON content type.
        RequestBody body = RequestBody.create(JSON, json);
        return Api.getInstance().service.agentMachineInfo(body).compose(RxHelper.handleResult());
    }

    /**
     * Here mid is passed straight to the service call instead of being wrapped in a body.
     */
    public Observable<List<AgentLoc>> getAgentLoc(String mid) {
        return Api.getInstance().service.getAgentLoc(mid).compose(RxHelper.handleResult());
    }
}
