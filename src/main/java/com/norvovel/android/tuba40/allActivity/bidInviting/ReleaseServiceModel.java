/*
 * Builds multipart form requests for publishing and editing service demands and for the fee
 * lookup. It sends them through the shared Api service and hands back Observables that the
 * presenter subscribes to. Each method chains the service call with RxHelper.handleResult, so the
 * element type it returns (a list of ReleaseResultBean or a String) is whatever that transformer
 * yields. Nothing is sent until a subscriber attaches.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ReleaseResultBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @desc 发布需求 model层
 */
public class ReleaseServiceModel implements BaseModel {
    //添加作业信息（正文）
    public Observable<List<ReleaseResultBean>> addServiceBidInviting(MultipartBody requestBody) {
        return Api.getInstance().service.addServiceBidInviting(requestBody)
                .compose(RxHelper.<List<ReleaseResultBean>>handleResult());
    }

    //我的服务-信息管理—修改服务需求信息
    public Observable<String> updateServiceBidInviting(MultipartBody requestBody) {
        return Api.getInstance().service.updateServiceBidInviting(requestBody)
                .compose(RxHelper.<String>handleResult());
    }

    //-信息管理—收费用处理。
    public Observable<String> getFee(String name) {
        return Api.getInstance().service.getFee(name)
                .compose(RxHelper.<String>handleResult());
    }

    //发布四急服务
    public Observable<List<ReleaseResultBean>> requestaddEmergDemandGate(
            String mid,
            String serviceType,
            String serviceItem,
            String crop,
            String quantity,
            String qtyUnit,
            String workload,
            String loadUnit,
            String price,
            String priceUnit,
            String planDateFrom,
            String planDateTo,
            String pubFee, String addrStr, String expln,
            File explnAudio) {
        // Each of the fourteen text arguments becomes a form part under the same key and must be
        // non-null, because OkHttp builds a text part from the string's bytes.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("serviceType", serviceType)
                .addFormDataPart("serviceItem", serviceItem)
                .addFormDataPart("crop", crop)
                .addFormDataPart("quantity", quantity)
                .addFormDataPart("qtyUnit", qtyUnit)
                .addFormDataPart("workload", workload)
                .addFormDataPart("loadUnit", loadUnit)
                .addFormDataPart("price", price)
                .addFormDataPart("priceUnit", priceUnit)
                .addFormDataPart("planDateFrom", planDateFrom)
                .addFormDataPart("planDateTo", planDateTo)
                .addFormDataPart("pubFee", pubFee)
                .addFormDataPart("addrStr", addrStr);
        // The explanation text is optional: when StringUtils.isEmpty reports it empty, the expln
        // part is left out entirely rather than sent blank.
        if (!StringUtils.isEmpty(expln)) {
            multipartBuilder.addFormDataPart("expln", expln);
        }
        // The explnAudio part is always present. With a file it carries the file name and
        // contents; with null it is sent with an empty file name and an empty body, so the form
        // has the same set of fields either way.
        if (explnAudio != null) {
            multipartBuilder.addFormDataPart("explnAudio", explnAudio.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), explnAudio));
        } else {
            multipartBuilder.addFormDataPart("explnAudio", "", RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }
        MultipartBody requestBody = multipartBuilder.build();
        return Api.getInstance().service.addEmergDemandGate(requestBody)
                .compose(RxHelper.<List<ReleaseResultBean>>handleResult());
    }
}
