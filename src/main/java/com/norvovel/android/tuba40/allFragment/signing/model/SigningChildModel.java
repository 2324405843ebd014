/*
 * Builds the two contract-list requests for the child signing screen. Each method passes the
 * caller's parameter map unchanged to the shared Api service. It then composes
 * RxHelper.handleResult onto the call, giving an Observable of AgrmtListVOBean that does nothing
 * until SigningChildPresenter subscribes.
 */
package com.norvovel.android.tuba40.allFragment.signing.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.signing.bean.AgrmtListVOBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class SigningChildModel implements BaseModel {

    /**
     * 进行中的合同
     * @param params            参数
     */
    public Observable<AgrmtListVOBean> getProgressingAgrmts(Map<String, String> params){
        // Both methods build the request the same way and differ only in the service endpoint they
        // call.
        return Api.getInstance().service.getProgressingAgrmts(params)
                .compose(RxHelper.<AgrmtListVOBean>handleResult());
    }

    /**
     * 已经结束的合同
     * @param params            参数
     */
    public Observable<AgrmtListVOBean> getFinishedAgrmts(Map<String, String> params){
        return Api.getInstance().service.getFinishedAgrmts(params)
                .compose(RxHelper.<AgrmtListVOBean>handleResult());
    }

}
