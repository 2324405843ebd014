/*
 * Builds the two profile-update network calls for the presenter. Each call goes through the Api
 * singleton's service and is passed through RxHelper.handleResult, so callers get an Observable of
 * String.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyselfMeansModel implements BaseModel{
    //修改头像
    public Observable<String> requestHeaderImg(String id, File file) {
        // A multipart form lets the id travel as a plain field alongside the file body in one
        // request.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("mid",id);
        // The part's content type is fixed as image/png, and the local file name is sent as its
        // filename.
        builder.addFormDataPart("file",file.getName(), RequestBody.create(MediaType.parse("image/png"),file));
        return Api.getInstance().service.upUserHeadPhone(builder.build())
                .compose(RxHelper.<String>handleResult());
    }
    //修改用户信息  mid  mobile  nickname  birthday  sex
    public Observable<String> requestUserInfo(String mid, String mobile, String nickname,String birthday,String sex) {
        return Api.getInstance().service.upMemInfo(mid,mobile,nickname,birthday,sex)
                .compose(RxHelper.<String>handleResult());
    }
}
