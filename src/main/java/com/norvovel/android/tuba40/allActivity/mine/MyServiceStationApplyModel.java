/*
 * Builds the multipart form requests for applying or reapplying for a service station, and fetches
 * a station's details by id. Each apply method adds every map entry as a text part and then
 * attaches a credential image and a signature image. The first apply always sends both image
 * fields and uses an empty part when a file is missing, while reapply leaves a missing image out.
 * Every result passes through RxHelper.handleResult before it is returned.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.util.Log;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.FileUtil;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyServiceStationApplyModel implements BaseModel {

    //申请服务站
    public Observable<String> serviceStationApply(Map<String, String> map, File shopImgFile, File signImgFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : map.keySet()) {
            // Each map value must be non-null, because toString is called on it.
            builder.addFormDataPart(key, map.get(key).toString());
        }

        if (FileUtil.isFileExists(shopImgFile)) {
            // The part uses the file's own name as its filename and streams the file's contents.
            builder.addFormDataPart("credential", shopImgFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), shopImgFile));
        } else
            builder.addFormDataPart("credential", "", RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));

        if (FileUtil.isFileExists(signImgFile)) {
            builder.addFormDataPart("signature", signImgFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), signImgFile));
        } else
            builder.addFormDataPart("signature", "", RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));

       Log.e("map=", "" + map);

        return Api.getInstance().service.serviceStationApply(builder.build())
                .compose(RxHelper.handleResult());

    }

    //重新申请
    public Observable<String> serviceStationReApply(Map<String, String> map, File shopImgFile, File signImgFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : map.keySet()) {
            // The values are passed directly here, without the toString call the first apply
            // makes.
            builder.addFormDataPart(key, map.get(key));
        }

        // Unlike the first apply, a missing credential file is simply left out, so the request has
        // no credential field at all.
        if (FileUtil.isFileExists(shopImgFile)) {
            builder.addFormDataPart("credential", shopImgFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), shopImgFile));
        }

        // A missing signature file is left out in the same way.
        if (FileUtil.isFileExists(signImgFile)) {
            builder.addFormDataPart("signature", signImgFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), signImgFile));
        }

       Log.e("map=", "" + map);

        return Api.getInstance().service.serviceStationReApply(builder.build())
                .compose(RxHelper.handleResult());

    }
    
    
    //查询店铺详情
    public Observable<ServiceSiteBean> detailById(String siteId) {

        return Api.getInstance().service.detailById(siteId)
                .compose(RxHelper.handleResult());

    }
}
