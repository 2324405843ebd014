/*
 * Builds the multipart form for a bid and returns the service call, wrapped by
 * RxHelper.handleResult, as an Observable of NullBean. The add and update builders differ only in
 * the endpoint and in naming the first field sellId or id; both fields carry the dialog's sellId.
 * mid, bidMode and seeDate are sent every time, expln, price and priceUnit only when non-empty,
 * and an explnAudio part is always present.
 */
package com.norvovel.android.tuba40.allFragment.auction.dialog;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.auction.bean.NullBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuctionWantBiddingViewModel implements BaseModel {

    public Observable<NullBean> requestAddNewAuction(String sellId, String user_id, String biddingWay, String biddingPrice,
                                                     String biddingTimeUnit, String biddingShowTime, String biddingDescribe, File file) {

        // Parts go out in the order of the builder calls: the fixed fields first, the optional
        // ones after, and the audio last.
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sellId", sellId)
                .addFormDataPart("mid", user_id)
                .addFormDataPart("bidMode", biddingWay)
                .addFormDataPart("seeDate", biddingShowTime);

        if (!StringUtils.isEmpty(biddingDescribe))
            requestBody.addFormDataPart("expln", biddingDescribe);

        // The dialog blanks the price only in LOCALE mode, so such a request has no price or
        // priceUnit part.
        if (!StringUtils.isEmpty(biddingPrice))
            requestBody.addFormDataPart("price", biddingPrice);

        if (!StringUtils.isEmpty(biddingTimeUnit))
            requestBody.addFormDataPart("priceUnit", biddingTimeUnit);

        // With a file, the part carries its bytes under the file's own name. Without one, a part
        // with an empty body and an empty file name is still added.
        if (file != null) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
            requestBody.addFormDataPart("explnAudio", file.getName(), body);
        } else {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), "");
            requestBody.addFormDataPart("explnAudio", "", body);
        }
        // The presenter subscribes to the returned stream.
        return Api.getInstance().service.getAddAuction(requestBody.build())
                .compose(RxHelper.handleResult());
    }

    public Observable<NullBean> requestUpdataAuction(String sellId, String user_id, String biddingWay, String biddingPrice,
                                                     String biddingTimeUnit, String biddingShowTime, String biddingDescribe, File file) {
        // The update form names the record field id instead of sellId; everything else matches the
        // add form.
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("id", sellId)
                .addFormDataPart("mid", user_id)
                .addFormDataPart("bidMode", biddingWay)
                .addFormDataPart("seeDate", biddingShowTime);

        if (!StringUtils.isEmpty(biddingDescribe))
            requestBody.addFormDataPart("expln", biddingDescribe);

        if (!StringUtils.isEmpty(biddingPrice))
            requestBody.addFormDataPart("price", biddingPrice);

        if (!StringUtils.isEmpty(biddingTimeUnit))
            requestBody.addFormDataPart("priceUnit", biddingTimeUnit);

        if (file != null) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
            requestBody.addFormDataPart("explnAudio", file.getName(), body);
        } else {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), "");
            requestBody.addFormDataPart("explnAudio", "", body);
        }
        // Same wrapping as the add request, but on the update endpoint.
        return Api.getInstance().service.myBIdUpdata(requestBody.build())
                .compose(RxHelper.handleResult());
    }
}
