/*
 * Wraps the payment-record endpoints of the shared Api service. Each method passes its arguments
 * straight to the matching service call and composes the result with RxHelper.handleResult(),
 * typed to the expected payload. The class holds no state and only builds Observables, and the
 * request outcome reaches whoever subscribes.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayRecordDetailBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class PayRecordModel implements BaseModel {

    //农户支付记录详情
    public Observable<PayRecordDetailBean> getFarmerPayRecordDetail(String id, String userId) {
        // The detail lookups all take the same two strings, the record id and the user id, and
        // differ only in which service method they call.
        return Api.getInstance().service.getFarmerPayRecordDetail(id, userId).compose(RxHelper.<PayRecordDetailBean>handleResult());
    }

    //农户支付记录详情从消息跳转
    public Observable<PayRecordDetailBean> getFarmerPayRecordDetailFromMsg(String id, String userId) {
        return Api.getInstance().service.getFarmerPayRecordDetailFromMsg(id, userId).compose(RxHelper.<PayRecordDetailBean>handleResult());
    }

    //服务商支付记录详情
    public Observable<PayRecordDetailBean> getServicePayRecordDetail(String id, String userId) {
        return Api.getInstance().service.getServicePayRecordDetail(id, userId).compose(RxHelper.<PayRecordDetailBean>handleResult());
    }

    //服务商支付记录详情从消息跳转
    public Observable<PayRecordDetailBean> getServicePayRecordDetailFromMsg(String id, String userId) {
        return Api.getInstance().service.getServicePayRecordDetailFromMsg(id, userId).compose(RxHelper.<PayRecordDetailBean>handleResult());
    }

    //再次申请付款
    public Observable<String> reustAgainApplyForPayOff(String rid, String userId, final String descCode,
                                                       double paymantAmount) {
        // descCode and the amount are passed on unchanged, and the amount is sent as a double with
        // no rounding here.
        return Api.getInstance().service.requstAgainApplyforPayOff(rid, userId, descCode, paymantAmount)
                .compose(RxHelper.<String>handleResult());
    }

    //再次申请付款
    public Observable<String> reustAgainApplyForPayOff(String rid, String userId, final String descCode,
                                                       double paymantAmount, String factQtyInfo) {
        // This overload also sends factQtyInfo and is otherwise identical to the one above.
        return Api.getInstance().service.requstAgainApplyforPayOff(rid, userId, descCode, paymantAmount, factQtyInfo)
                .compose(RxHelper.<String>handleResult());
    }
}
