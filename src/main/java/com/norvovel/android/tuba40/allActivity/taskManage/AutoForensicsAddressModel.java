/*
 * Wraps the backend calls for the automatic forensics screen: each method forwards its arguments
 * to Api.getInstance().service and passes the resulting Observable through RxHelper.handleResult
 * before returning it to the caller, usually the presenter, which subscribes. The class holds no
 * fields, so calls share no state and can run in any order. Most methods pass their arguments on
 * unchanged. addTrackImg instead builds a multipart form from its arguments and a file, and
 * updateStatus adds this device's Build.SERIAL to the request.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.os.Build;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldFileBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.FilterBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.bean.UpDataData;
import com.norvovel.android.tuba40.obstacle.ObstacleBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AutoForensicsAddressModel implements BaseModel {

    /**
     * Passes version and apkType to service.versionUpdate as given; the emitted item is typed as
     * UpDataData.
     */
    public Observable<UpDataData> getVersionUpdate(String version, int apkType) {
        return Api.getInstance().service.versionUpdate(version, apkType)
                .compose(RxHelper.handleResult());
    }

    /**
     * Every address part and both coordinates are strings, sent in the same order as the
     * parameters, so swapping two arguments still compiles but fills the wrong server field.
     */
    public Observable<String> requestUploadLocation(String mid, String province,
                                                    String city, String area, String town, String village, String addr, String lng, String lat) {
        return Api.getInstance().service.uploadLocation(mid, province, city, area, town, village, addr, lng, lat)
                .compose(RxHelper.handleResult());
    }

     public Observable<String> saveHmsToken(String mid, String token) {
        return Api.getInstance().service.saveHmsToken(mid, token)
                .compose(RxHelper.handleResult());
    }

     /**
      * Builds a FORM multipart body with the six text fields first and the file last, and sends
      * all of it in one service.addTrackImg call. The bid parameter goes out under the key bidId.
      */
     public Observable<String> addTrackImg(String mid, String bid, String addrId,
                                          String number, String acreage, String unit, File file) {
        // Keep these keys as they are, because the server reads them by name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("bidId", bid)
                .addFormDataPart("addrId", addrId)
                .addFormDataPart("number", number)
                .addFormDataPart("acreage", acreage)
                .addFormDataPart("unit", unit);
        // Only the last path element is used as the filename, so a file at /sdcard/track/p1.jpg is
        // uploaded as p1.jpg. OkHttp reads a file-backed body when it writes the request, so the
        // file must still exist at that time.
        builder.addFormDataPart("pic", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));
        return Api.getInstance().service.addTrackImg(builder.build())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> getUploadToken() {
        return Api.getInstance().service.getUploadToken()
                .compose(RxHelper.handleResult());
    }

    public Observable<FilterBean> checkAreaFilterEnable(int plant, int jobType) {
        return Api.getInstance().service.checkAreaFilterEnable(plant, jobType)
                .compose(RxHelper.handleResult());
    }

    /**
     * Takes a ready-made body so the caller chooses its content type. The presenter passes either
     * a body it was given or JSON that it wraps itself.
     */
    public Observable<String> uploadAutoForensics(RequestBody body) {
        return Api.getInstance().service.uploadAutoForensics(body)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> takePhotoOrVideo(String cameraNo, String machId, String type) {
        return Api.getInstance().service.takePhotoOrVideo(cameraNo, machId, type)
                .compose(RxHelper.handleResult());
    }

    public Observable<AutoTrackParamsBean> trackParams() {
        return Api.getInstance().service.trackParams()
                .compose(RxHelper.handleResult());
    }


    /**
     * Returns the raw string from service.trackWidth without parsing it.
     */
    public Observable<String> queryWorkWidthParamListStr() {
        return Api.getInstance().service.trackWidth()
                .compose(RxHelper.handleResult());
    }

    public Observable<MacBean> queryMac(String mid) {
        return Api.getInstance().service.queryMac(mid)
                .compose(RxHelper.handleResult());
    }

    /**
     * Pairs with clearMachineWorking, which takes the same mac and mid but no workId.
     */
    public Observable<String> updateMachineWorking(String mac, String mid, String workId) {
        return Api.getInstance().service.setMachineWorking(mac, mid, workId)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> clearMachineWorking(String mac, String mid) {
        return Api.getInstance().service.clearMachineWorking(mac, mid)
                .compose(RxHelper.handleResult());
    }

    public Observable<ActualBlockDiagramAutoBean> getAutoForensicsDetail(String id) {
        return Api.getInstance().service.getAutoForensicsDetail(id)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> getRtmpUrl(String mid) {
        return Api.getInstance().service.getRtmpUrl(mid)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> updateStatus(String oid, int status) {
        // The device serial is read here instead of being passed in, so every status update
        // carries this device's Build.SERIAL next to the caller's oid. On newer Android versions
        // this field can return a placeholder value.
        String mfcId = Build.SERIAL;
        return Api.getInstance().service.updateStatus(oid, status, mfcId)
                .compose(RxHelper.handleResult());
    }

    /**
     * Params go out as an untyped map, so the caller decides every key name and value type.
     */
    public Observable<UploadGps> uploadGps(Map<String, Object> params) {
        return Api.getInstance().service.uploadGps(params)
                .compose(RxHelper.handleResult());
    }

    public Observable<PatrolFieldFileBean> plotRecordSave(PatrolFieldFileBean patrolFieldFileBean) {
        return Api.getInstance().service.plotRecordSave(patrolFieldFileBean)
                .compose(RxHelper.handleResult());
    }
    
    /**
     * Longitude comes before latitude, and both are strings.
     */
    public Observable<List<ObstacleBean>> queryNearbyObstacle(String lon, String lat) {
        return Api.getInstance().service.queryNearbyObstacle(lon, lat)
                .compose(RxHelper.handleResult());
    }
}
