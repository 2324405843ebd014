/*
 * Provides the same agreement calls as AgreementFastDetailsModel, with the fetch named
 * getAgreementVoiceDetails. Every method passes its map unchanged to one Api.getInstance().service
 * endpoint and returns that Observable after RxHelper.handleResult(). No state is kept between
 * calls.
 */
package com.norvovel.android.tuba40.allActivity.signing.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class AgreementVoiceDetailsModel implements BaseModel {

    /**
     * This hits the shared getAgreementDetails endpoint, so the voice screen receives the same
     * AgreementVoiceDetailsBean type as the other details models.
     */
    public Observable<AgreementVoiceDetailsBean> getAgreementVoiceDetails(Map<String, String> map) {
        return Api.getInstance().service.getAgreementDetails(map)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> deleteAgreement(Map<String, String> map) {
        return Api.getInstance().service.deleteAgreement(map)
                .compose(RxHelper.handleResult());
    }

    /**
     * This is routed to applyRelate, whatever the method name says.
     */
    public Observable<String> applySigning(Map<String, String> map) {
        return Api.getInstance().service.applyRelate(map)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> rejectAgreement(Map<String, String> map) {
        return Api.getInstance().service.rejectAgreement(map)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> finishAgreement(Map<String, String> map) {
        return Api.getInstance().service.finishAgreement(map)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> cancelAgreement(Map<String, String> map) {
        return Api.getInstance().service.cancelAgreement(map)
                .compose(RxHelper.handleResult());
    }

}
