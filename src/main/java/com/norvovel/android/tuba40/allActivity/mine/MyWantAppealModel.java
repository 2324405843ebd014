package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.CategoryAndReasonBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * Network calls for the appeal screen. Both results go through RxHelper.handleResult, so callers
 * receive the unwrapped payload or an error.
 */
public class MyWantAppealModel implements BaseModel{

    /**
     *  提交申诉
     */
    public Observable<String> requestMyselfComPlait(String userId,String bizId,String bizType,String category,String reason,String expln,String amount){

        // The service takes expln second, not in the order of this method's parameters. Keep the
        // argument order as written.
        return Api.getInstance().service
                .getAppealAgainst(userId,expln,bizId,bizType,category,reason,amount)
                .compose(RxHelper.handleResult());
    }

    /**
     *  获取投诉原因和类型
     */
    public Observable<CategoryAndReasonBean> requestCategoryAndReasonBean(){

        return Api.getInstance().service
                .getCategoryanDreason()
                .compose(RxHelper.handleResult());
    }


}
