/*
 * Wraps six agreement service calls for the details screen. Each method passes its parameter map
 * unchanged to one endpoint on the shared Api.getInstance().service and returns that Observable
 * after compose(RxHelper.handleResult()). The class keeps no state, so its calls can be made in
 * any order. AgreementFastDetailsPresenter creates one instance and subscribes to what these
 * methods return.
 */
package com.norvovel.android.tuba40.allActivity.signing.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class AgreementFastDetailsModel implements BaseModel {

    public Observable<AgreementVoiceDetailsBean> getAgreementDetails(Map<String, String> map) {
        return Api.getInstance().service.getAgreementDetails(map)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> deleteAgreement(Map<String, String> map) {
        return Api.getInstance().service.deleteAgreement(map)
                .compose(RxHelper.handleResult());
    }

    /**
     * This goes to the service's applyRelate endpoint, not one named after applySigning. The
     * presenter reaches it through its own applyRelate method.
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
