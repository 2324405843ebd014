/*
 * Builds the network calls for a farmer's photo album. Fetching and deleting pass a parameter map
 * straight to the shared Api service. Adding builds a multipart form of text fields plus files.
 * Each call composes RxHelper.handleResult onto the service Observable before returning it.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.util.Log;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.FmerAlbumBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FarmerAlbumManageModel implements BaseModel {

    public Observable<FmerAlbumBean> getFarmerPhoto(Map<String,String> map) {
        return Api.getInstance().service.getFarmerPhoto(map)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> addFarmerAlbums(String fid, String mid, String expln, List<File> meds) {
        // fid, mid and expln go in as plain text fields ahead of any file parts.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fid", fid)
                .addFormDataPart("mid", mid)
                .addFormDataPart("expln", expln);
        Log.e("registMachine=","?fid=" + fid + "&mid=" + mid + "&expln=" + expln);
        if (meds != null && meds.size() > 0) {
            Log.e("meds=",meds.toString());
            for (int i = 0; i < meds.size(); i++) {
                // Entries with an empty path are skipped. If every entry is skipped, the form
                // carries no meds part at all, unlike the null or empty list branch.
                if(!StringUtils.isEmpty(meds.get(i).getPath())){
                    // Every file reuses the field name meds, so several files arrive as repeated
                    // parts. The part filename is the last path segment, so /sdcard/a/b.jpg gives
                    // b.jpg, and the body is the file's content.
                    builder.addFormDataPart("meds",new File(meds.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"),meds.get(i) ));
                }
            }
        } else {
            // No files: still send an empty "meds" part
            builder.addFormDataPart("meds","" ,RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }
        return Api.getInstance().service.addFarmerAlbums(builder.build())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> deleteFarmerAlbum(Map<String,String> map) {
        return Api.getInstance().service.deleteFarmerAlbum(map)
                .compose(RxHelper.handleResult());
    }
}
