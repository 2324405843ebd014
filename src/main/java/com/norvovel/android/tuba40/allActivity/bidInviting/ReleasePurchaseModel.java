/*
 * Wraps three purchase-tender calls on the shared Api service: adding a purchase demand, updating
 * one, and fetching a publish fee by parameter name. Each call is passed through
 * RxHelper.handleResult, so every method returns an Observable typed by its payload. Nothing here
 * subscribes; callers do that.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ReleaseResultBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * @desc 发布采购 model层
 */
public class ReleasePurchaseModel implements BaseModel {
    //添加采购需求
    public Observable<List<ReleaseResultBean>> addPurchaseBidInviting(MultipartBody requestBody) {
        return Api.getInstance().service.addPurchaseBidInviting(requestBody)
                .compose(RxHelper.<List<ReleaseResultBean>>handleResult());
    }

    //修改采购需求
    public Observable<String> updatePurchaseBidInviting(MultipartBody requestBody) {
        return Api.getInstance().service.updatePurchaseBidInviting(requestBody)
                .compose(RxHelper.<String>handleResult());
    }

    //发布费用
    public Observable<String> getFee(String name) {
        return Api.getInstance().service.getFee(name)
                .compose(RxHelper.<String>handleResult());
    }
}
