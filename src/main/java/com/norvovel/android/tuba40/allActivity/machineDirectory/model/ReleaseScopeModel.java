/*
 * Fetches the release scope by passing the caller's parameter map unchanged to the shared Api
 * service and composing it with RxHelper.handleResult().
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.ReleaseScopeBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 释放范围
 */
public class ReleaseScopeModel implements BaseModel {

    /**
     * 获取释放范围
     */
    public Observable<ReleaseScopeBean> getReleaseScope(Map<String, String> params){
        return Api.getInstance().service.getReleaseScope(params)
                .compose(RxHelper.handleResult());
    }
}
