/*
 * Builds a multipart form request for a new evaluation and returns the server call as an
 * Observable. The six text fields are always added. Each file with a non-empty path becomes a
 * "pics" part named after the file. When no files are given, one empty "pics" part is sent
 * instead. The response goes through RxHelper.handleResult before the presenter subscribes.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishEvaluateModel implements BaseModel {
    public Observable<String> addEvaluation(
            String bizType,
            String bizId,
            String content,
            String grade,
            String mid,
            String bizerType,
            List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("bizType", bizType)
                .addFormDataPart("bizId", bizId)
                .addFormDataPart("content", content)
                .addFormDataPart("grade", grade)
                .addFormDataPart("mid", mid)
                .addFormDataPart("bizerType", bizerType);
        // Files with an empty path are skipped. If every file in a non-empty list is skipped, no
        // pics part is sent at all, because the empty-part branch only runs for a null or empty
        // list.
        if(files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                if(!StringUtils.isEmpty(files.get(i).getPath())) {
                    File file = files.get(i);
                    builder.addFormDataPart("pics", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));
                }
            }
        } else {
            // An empty body with an empty file name, so the request still carries a pics field
            // when there are no images.
            builder.addFormDataPart("pics", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }
        return Api.getInstance().service.addEvaluation(builder.build()).compose(RxHelper.handleResult());
    }
}
