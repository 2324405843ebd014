/*
 * Offers two stateless calls: getAgreemenStroke loads stroke data with no parameters, and
 * appealAgreemenStroke posts the caller's map to the appeal endpoint. Both return the service
 * Observable after RxHelper.handleResult().
 */
package com.norvovel.android.tuba40.allActivity.signing.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreemenStrokeBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class AgreementGuaranteeStrokeModel implements BaseModel {

    /**
     * This takes no map, so the request carries nothing chosen by the caller.
     */
    public Observable<AgreemenStrokeBean> getAgreemenStroke() {
        return Api.getInstance().service.getAgreemenStroke()
                .compose(RxHelper.handleResult());
    }

    public Observable<String> appealAgreemenStroke(Map<String, String> map) {
        return Api.getInstance().service.appealAgreemenStroke(map)
                .compose(RxHelper.handleResult());
    }

}
