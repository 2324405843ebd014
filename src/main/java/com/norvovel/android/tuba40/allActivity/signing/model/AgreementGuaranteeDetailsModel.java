/*
 * Holds the same six agreement calls as the other details models plus a deposit refund call, all
 * stateless pass-throughs. Each hands its map to one endpoint of Api.getInstance().service and
 * applies RxHelper.handleResult() to the resulting Observable before returning it. Results and
 * errors reach whoever subscribes to the returned stream.
 */
package com.norvovel.android.tuba40.allActivity.signing.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class AgreementGuaranteeDetailsModel implements BaseModel {

    public Observable<AgreementVoiceDetailsBean> getAgreementDetails(Map<String, String> map) {
        return Api.getInstance().service.getAgreementDetails(map)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> deleteAgreement(Map<String, String> map) {
        return Api.getInstance().service.deleteAgreement(map)
                .compose(RxHelper.handleResult());
    }

    /**
     * This is routed to the applyRelate endpoint, whatever the method name says.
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

    /**
     * This is the only call this model adds over AgreementFastDetailsModel. Like the rest, it
     * passes its map through unchanged and yields a String on success.
     */
    public Observable<String> refundDpstAgreement(Map<String, String> map) {
        return Api.getInstance().service.refundDpstAgreement(map)
                .compose(RxHelper.handleResult());
    }
}
