/*
 * Wraps the three appeal API calls, which list, cancel and delete appeals. Each call is composed
 * with RxHelper.handleResult, and each is returned as an Observable that the presenter subscribes
 * to.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.QueryAppealBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/****
 * 我的申诉
 */
public class MyAppealModel implements BaseModel {
    /**
     * Page and size are passed through as strings, unchanged from the activity.
     */
    public Observable<QueryAppealBean> getQueryAppealDate(String userId,String page, String size){
        return Api.getInstance().service.getQueryAppeal(userId,page,size)
                .compose(RxHelper.handleResult());
    }
    public Observable<String> cancelAppeal(String id,String userId){
        return Api.getInstance().service.cancelAppeal(id,userId)
                .compose(RxHelper.handleResult());
    }
    public Observable<String> deleteAppeal(String id,String userId){
        return Api.getInstance().service.deleteAppeal(id,userId)
                .compose(RxHelper.handleResult());
    }
}
