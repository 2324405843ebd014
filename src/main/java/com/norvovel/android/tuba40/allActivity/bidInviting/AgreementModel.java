/*
 * Data layer for the agreement screens. Each method calls the shared Api service's endpoint of the
 * same name and passes the resulting Observable through RxHelper.handleResult. Subscribing is left
 * to the caller, which here is AgreementPressent.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.AgreementBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class AgreementModel implements BaseModel {


    /**
     * Fetches the agreements available for a service type and service item.
     */
    public Observable<List<AgreementBean>> getCanUseAgreement(String serviceType,String serviceItem) {
        return Api.getInstance().service
                .getCanUseAgreement(serviceType,serviceItem)
                .compose(RxHelper.handleResult());
    }
    /**
     * Loads a single agreement by its agreement code.
     */
    public Observable< AgreementBean> getAgreementText(String agrtCode) {
        return Api.getInstance().service
                .getAgreementText(agrtCode)
                .compose(RxHelper.handleResult());
    }
    /**
     * Loads a single agreement by its gid.
     */
    public Observable< AgreementBean> getAgreementByGid(String agrtGid) {
        return Api.getInstance().service
                .getAgreementByGid(agrtGid)
                .compose(RxHelper.handleResult());
    }


}
