/*
 * Builds the multipart form for the member-info update and returns the API call as an observable.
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

public class UploadIDCardModel implements BaseModel {

    /**
     * id, realName and idNumber are always added as form fields. The idPic file part is added only
     * when imgFile is non-null, so a null file updates the text fields alone. The call passes
     * through RxHelper.handleResult before the presenter subscribes.
     */
    public Observable<String> updateMemberInfo(String userId, String realName, String idCardNo, File imgFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", userId)
                .addFormDataPart("realName", realName)
                .addFormDataPart("idNumber", idCardNo);
        if (null != imgFile) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), imgFile);
            builder.addFormDataPart("idPic", imgFile.getName(), fileBody);
        }
        return Api.getInstance().service.updateMemberInfo(builder.build()).compose(RxHelper.handleResult());
    }

}
