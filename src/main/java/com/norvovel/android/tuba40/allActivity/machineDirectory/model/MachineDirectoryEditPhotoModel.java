/*
 * Deletes machine photos by an id string, or sends one multipart form that carries both the ids to
 * delete and new photo files. Both requests go to the Api service and are composed with
 * RxHelper.handleResult into a string result.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import android.util.Log;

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

public class MachineDirectoryEditPhotoModel implements BaseModel {

    public MachineDirectoryEditPhotoModel() {
    }

    public Observable<String> deleteMachiePhoto(String mid,String machId,String delIds){
        return  Api.getInstance().service.deleteMachiePhonto(mid,machId,delIds)
                .compose(RxHelper.<String >handleResult());
    }

    /**
     * mid, machId and delIds are always added as text parts before any files.
     */
    public Observable<String> editPhoto(String mid, String machId , String delIds, List<File> meds){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("machId", machId)
                .addFormDataPart("delIds", delIds);

        Log.e("editPhoto=","?mid="+ mid +"machId="+ machId +"delIds="+ delIds);
        // Each file with a non-empty path becomes a pics part named by its last path segment, so
        // /a/b/x.jpg is sent as x.jpg. A null or empty list instead yields one pics part with an
        // empty filename and an empty body, while a list holding only empty paths yields no pics
        // part.
        if (meds != null && meds.size() > 0) {
            Log.e("pics=",meds.toString());
            for (int i = 0; i < meds.size(); i++) {
                if (!StringUtils.isEmpty(meds.get(i).getPath()))
                    builder.addFormDataPart("pics", new File(meds.get(i).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), meds.get(i)));
            }
        } else {
            builder.addFormDataPart("pics", "", RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));

        }
        return Api.getInstance().service.editMachiePhonto(builder.build())
                .compose(RxHelper.<String >handleResult());
    }
}
