/*
 * Builds multipart form uploads for evidence photos and returns the service call as an Observable.
 * Both methods add text fields, then attach the file as a "pic" part named after the file. The
 * result then passes through RxHelper.handleResult.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ForensicPhotoModel implements BaseModel {
    /**
     * Upload for the BEFORE stage, sending location as separate province, city, area, town and
     * village fields plus addr.
     */
    public Observable<String> addBeforeImg(String mid, String bidId, String addrId, String number, String province, String city, String area, String town, String village, String addr, String lng, String lat, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("bidId", bidId)
                .addFormDataPart("addrId", addrId)
                .addFormDataPart("number", number)
                .addFormDataPart("province", province)
                .addFormDataPart("city", city)
                .addFormDataPart("area", area)
                .addFormDataPart("town", town)
                .addFormDataPart("village", village)
                .addFormDataPart("addr", addr)
                .addFormDataPart("lng", lng)
                .addFormDataPart("lat", lat);
        // The file part uses this media type, whatever the image format.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        // The part's filename comes from the local file name.
        builder.addFormDataPart("pic", file.getName(), requestFile);

        return Api.getInstance().service
                .addBeforeImg(builder.build())
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * Upload for the ING and AFTER stages; eviType tells the two apart, and no region fields are
     * sent.
     */
    public Observable<String> addIngOrAfterImg(String mid, String bidId, String addrId,
                                               String number, String eviType, String lng, String lat, String addr, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("bidId", bidId)
                .addFormDataPart("addrId", addrId)
                .addFormDataPart("number", number)
                .addFormDataPart("eviType", eviType)
                .addFormDataPart("lng", lng)
                .addFormDataPart("lat", lat)
                .addFormDataPart("addr", addr);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        builder.addFormDataPart("pic", file.getName(), requestFile);

        return Api.getInstance().service
                .addIngOrAfterImg(builder.build())
                .compose(RxHelper.<String>handleResult());
    }
}
