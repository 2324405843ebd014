/*
 * Offers three stateless calls for a single stroke record: fetch its details as
 * AgreemenStrokeDetailsBean, cancel it, or delete it. Each forwards the caller's map unchanged to
 * the same-named endpoint on Api.getInstance().service and returns the stream after
 * RxHelper.handleResult(). The cancel and delete calls yield a String on success.
 */
package com.norvovel.android.tuba40.allActivity.signing.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreemenStrokeDetailsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

public class AgreementGuaranteeStrokeDetailsModel implements BaseModel {

    public Observable<AgreemenStrokeDetailsBean> getAgreemenStrokeDetails(Map<String, String> map) {
        return Api.getInstance().service.getAgreemenStrokeDetails(map)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> cancelAgreemenStroke(Map<String, String> map) {
        return Api.getInstance().service.cancelAgreemenStroke(map)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> deleteAgreemenStroke(Map<String, String> map) {
        return Api.getInstance().service.deleteAgreemenStroke(map)
                .compose(RxHelper.handleResult());
    }

}
