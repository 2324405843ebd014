/*
 * Requests one page of village farmers from the API service with the given query map, and passes
 * the response stream through RxHelper.handleResult for the caller to subscribe to.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.VillageFarmersBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class JobSubsidyApprovalModel implements BaseModel {

    public Observable<VillageFarmersBean> villageFarmers(Map<String, String> paramsMap){
        return Api.getInstance().service.villageFarmers(paramsMap)
                .compose(RxHelper.<VillageFarmersBean>handleResult());
    }
}
