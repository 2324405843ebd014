/*
 * Builds multipart form requests for creating or editing an announcement, sends them through the
 * shared API service, and returns the reply stream passed through RxHelper.handleResult(). Both
 * methods take the same steps. Identifying fields are added unconditionally, and each optional
 * text field is added only when StringUtils.isEmpty reports it non-empty. Each photo and video
 * with a non-empty path becomes a file part under a repeated field name. When a list is null or
 * empty, one empty part with an empty filename is sent, so the "photos" and "videos" keys appear
 * in every request.
 */
package com.norvovel.android.tuba40.allActivity.mine;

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

public class AnnouncementPublishModel implements BaseModel {
    /**
     * Only mid and title are added unconditionally; content, the four address fields, lng and lat
     * are each dropped when empty.
     */
    public Observable<String> addAnnouncementPublish(String mid, String title, String content,
                                                     String province, String city, String area,
                                                     String addr, String lng, String lat, List<File> photos,
                                                     List<File> videos) {
        MultipartBody.Builder b = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        b.addFormDataPart("mid", mid);
        b.addFormDataPart("title", title);
        if (!StringUtils.isEmpty(content)) {
            b.addFormDataPart("content", content);
        }
        if (!StringUtils.isEmpty(province)) {
            b.addFormDataPart("province", province);
        }
        if (!StringUtils.isEmpty(city)) {
            b.addFormDataPart("city", city);
        }
        if (!StringUtils.isEmpty(area)) {
            b.addFormDataPart("area", area);
        }
        if (!StringUtils.isEmpty(addr)) {
            b.addFormDataPart("addr", addr);
        }
        if (!StringUtils.isEmpty(lng)) {
            b.addFormDataPart("lng", lng);
        }
        if (!StringUtils.isEmpty(lat)) {
            b.addFormDataPart("lat", lat);
        }
        // Writes the text fields to the log at error level, including any that were left out of
        // the form because they were empty.
        Log.e("kk=","?mid=" + mid + "&title=" + title + "&content=" + content + "&province=" + province
                + "&city=" + city + "&area=" + area + "&addr=" + addr);
        // Example: a list of two photos, one with an empty path, yields a single "photos" part
        // named after the other file.
        if (photos != null && photos.size() > 0) {
            Log.e("nears=",photos.toString());
            for (int i = 0; i < photos.size(); i++) {
                // The part's filename is the last path segment, taken from a new File on the same
                // path, while the body streams the list's own File object.
                if (!StringUtils.isEmpty(photos.get(i).getPath())) {
                    b.addFormDataPart("photos", new File(photos.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), (photos.get(i))));
                }
            }
        } else {
            // With no photos, this empty placeholder still puts the "photos" key into the form.
            b.addFormDataPart("photos", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }
        // Videos follow the same rules as photos: one part per non-empty path, or a single empty
        // placeholder.
        if (videos != null && videos.size() > 0) {
            Log.e("video=",videos.toString());
            for (int i = 0; i < videos.size(); i++) {
                if (!StringUtils.isEmpty(videos.get(i).getPath())) {
                    b.addFormDataPart("videos", new File(videos.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), (videos.get(i))));
                }
            }
        } else {
            // Empty placeholder so the "videos" key is present even without attachments.
            b.addFormDataPart("videos", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }
        // The service call's observable is composed with RxHelper.handleResult() before being
        // handed to the presenter, which subscribes to it.
        return Api.getInstance().service.addAnnouncementPublish(b.build())
                .compose(RxHelper.handleResult());
    }

    /**
     * Same form as addAnnouncementPublish, plus id added unconditionally and delIds added when
     * non-empty. The request goes to the update endpoint.
     */
    public Observable<String> updataAnnouncementPublish(String id,String mid, String title, String content,
                                                        String province, String city, String area,
                                                        String addr, String lng, String lat,List<File> photos,
                                                        List<File> videos,String delIds) {
        MultipartBody.Builder b = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        b.addFormDataPart("id", id);
        b.addFormDataPart("mid", mid);
        b.addFormDataPart("title", title);
        if (!StringUtils.isEmpty(content)) {
            b.addFormDataPart("content", content);
        }
        if (!StringUtils.isEmpty(province)) {
            b.addFormDataPart("province", province);
        }
        if (!StringUtils.isEmpty(city)) {
            b.addFormDataPart("city", city);
        }
        if (!StringUtils.isEmpty(area)) {
            b.addFormDataPart("area", area);
        }
        if (!StringUtils.isEmpty(addr)) {
            b.addFormDataPart("addr", addr);
        }
        if (!StringUtils.isEmpty(lng)) {
            b.addFormDataPart("lng", lng);
        }
        if (!StringUtils.isEmpty(lat)) {
            b.addFormDataPart("lat", lat);
        }
        // delIds is forwarded as one string, exactly as the caller built it.
        if (!StringUtils.isEmpty(delIds)) {
            b.addFormDataPart("delIds", delIds);
        }
        Log.e("kk=","?mid=" + mid + "&title=" + title + "&content=" + content + "&province=" + province
                + "&city=" + city + "&area=" + area + "&addr=" + addr + "&delIds=" + delIds);
        if (photos != null && photos.size() > 0) {
            Log.e("nears=",photos.toString());
            for (int i = 0; i < photos.size(); i++) {
                if (!StringUtils.isEmpty(photos.get(i).getPath())) {
                    b.addFormDataPart("photos", new File(photos.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), (photos.get(i))));
                }
            }
        } else {
            // Placeholder keeps the "photos" key in the edit request when no new photos are
            // attached.
            b.addFormDataPart("photos", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }
        if (videos != null && videos.size() > 0) {
            Log.e("video=",videos.toString());
            for (int i = 0; i < videos.size(); i++) {
                if (!StringUtils.isEmpty(videos.get(i).getPath())) {
                    b.addFormDataPart("videos", new File(videos.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), (videos.get(i))));
                }
            }
        } else {
            // Placeholder keeps the "videos" key in the edit request when no new videos are
            // attached.
            b.addFormDataPart("videos", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }
        return Api.getInstance().service.updataAnnouncementPublish(b.build())
                .compose(RxHelper.handleResult());
    }
}
