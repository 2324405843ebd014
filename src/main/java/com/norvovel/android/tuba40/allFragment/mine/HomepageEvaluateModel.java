/*
 * Builds the request for one page of evaluations a user has received. It runs the Api service call
 * through RxHelper.handleResult and returns the Observable without subscribing to it.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.mine.bean.MyObtainEvalsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class HomepageEvaluateModel implements BaseModel {

    public Observable<MyObtainEvalsBean> queryMyObtainEvalsData(String userId, String page, String pageSize) {
        return Api.getInstance().service.queryMyObtainEvals(userId, page, pageSize).compose(RxHelper.<MyObtainEvalsBean>handleResult());
    }
}
