/*
 * Builds the network requests for a photo album: fetching one page of photos, deleting an album by
 * id, and uploading photos with text fields as a multipart form. Each request goes through
 * Api.getInstance().service and RxHelper.handleResult(), and is returned as an Observable for the
 * caller to subscribe to.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allFragment.mine.bean.QueryAlbumsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HomepagePhotoAlbumModel implements BaseModel {

    public Observable<QueryAlbumsBean> getPhotoData(String mid, String page, String rows) {
        return Api.getInstance().service.getPhoto(mid, page, rows)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> deleteAlbum(String id) {
        return Api.getInstance().service.deleteAlbum(id)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> upPhotoData(String mid, String expln, String addr, List<File> photoFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//表单类型

                .addFormDataPart("mid", mid)
                .addFormDataPart("expln", expln)
                .addFormDataPart("addr", addr);
        // An empty list still sends one "photos" part with an empty filename and empty body, so
        // the form always carries that field.
        if (photoFile.size() > 0) {
            for (int i = 0; i < photoFile.size(); i++) {
                // Files with an empty path are skipped; for example, three files where the second
                // has an empty path give two "photos" parts, each named after its file.
                if (!StringUtils.isEmpty(photoFile.get(i).getPath())) {
                    builder.addFormDataPart("photos", photoFile.get(i).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), photoFile.get(i)));
                }
            }
        } else {
            builder.addFormDataPart("photos", "", RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }

        MultipartBody requestBody = builder.build();
        return Api.getInstance().service.upAlbums(requestBody)
                .compose(RxHelper.handleResult());
    }


}
