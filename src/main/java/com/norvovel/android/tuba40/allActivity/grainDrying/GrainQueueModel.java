/*
 * Wraps the grain-drying network calls. Each method forwards its arguments to
 * Api.getInstance().service, composes the result with RxHelper.handleResult() and returns the
 * Observable; the caller subscribes and handles the outcome. Only addTrackImg does work of its
 * own, packing text fields and an image file into a multipart form. The drying-queue and weight
 * calls take a caller-built map of request parameters and pass it on unchanged.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWaitBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWeightBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GrainQueueModel implements BaseModel {

    /**
     * 上传轨迹图片
     */
    public Observable<String> addTrackImg(String mid, String bidId, String addrId, String number, String acreage,
                                          String unit, File file) {
        // Multipart form: the six text fields are added in this order, and the image part is
        // appended after them.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("bidId", bidId)
                .addFormDataPart("addrId", addrId)
                .addFormDataPart("number", number)
                .addFormDataPart("acreage", acreage)
                .addFormDataPart("unit", unit);

        // OkHttp reads the file's bytes when the body is written to the connection. The file must
        // therefore still exist when the request is actually sent, not only while this method
        // runs.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        // The image is sent under the part name pic with the file's own name as the filename, so a
        // file at /x/track.png goes out as track.png.
        builder.addFormDataPart("pic", file.getName(), body);
        return Api.getInstance().service.addTrackImg(builder.build())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取上传自动取证轨迹图片的token
     */
    public Observable<String> getUploadToken() {
        return Api.getInstance().service.getUploadToken()
                .compose(RxHelper.handleResult());
    }

    /**
     * 上传自动取证轨迹图片
     */
    public Observable<String> uploadAutoForensics(RequestBody body) {
        return Api.getInstance().service.uploadAutoForensics(body)
                .compose(RxHelper.handleResult());
    }

    /**
     * 查询参数接口
     */
    public Observable<AutoTrackParamsBean> trackParams() {
        return Api.getInstance().service.trackParams()
                .compose(RxHelper.handleResult());
    }

    /**
     * 查询取证记录详情
     */
    public Observable<ActualBlockDiagramAutoBean> getAutoForensicsDetail(String autoBid) {
        return Api.getInstance().service.getAutoForensicsDetail(autoBid)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取机具视频流地址
     */
    public Observable<String> getRtmpUrl(String mid) {
        return Api.getInstance().service.getRtmpUrl(mid)
                .compose(RxHelper.handleResult());
    }

    /**
     * 抓拍设备上报摄像头状态
     *
     * @param oid 任务ID
     * @param status 摄像头状态
     * @param deviceSerial 设备序列号
     */
    public Observable<String> updateStatus(String oid, int status, String deviceSerial) {
        // deviceSerial is passed through as given; GrainQueuePresent fills it from Build.SERIAL.
        return Api.getInstance().service.updateStatus(oid, status, deviceSerial)
                .compose(RxHelper.handleResult());
    }

    /**
     * 烘干排队查询
     */
    public Observable<DryingWaitBean> searchWaitCount(Map<String, String> map) {
        // GrainQueuePresent calls this once per second while queue polling runs, reusing the same
        // map on every tick.
        return Api.getInstance().service.searchWaitCount(map)
                .compose(RxHelper.handleResult());
    }

    /**
     * 烘干排队更新接口
     */
    public Observable<Boolean> updateWaitStatus(Map<String, String> map) {
        // GrainQueuePresent does not pass this Boolean on; it reports the status its own caller
        // supplied instead.
        return Api.getInstance().service.updateWaitStatus(map)
                .compose(RxHelper.handleResult());
    }

    /**
     * 烘干开始更新接口
     */
    public Observable<DryingBean> updateDryingStatus(Map<String, String> map) {
        return Api.getInstance().service.updateDryingStatus(map)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取单个称重记录详情
     */
    public Observable<DryingWeightBean> searchWeight(Map<String, String> map) {
        return Api.getInstance().service.searchWeight(map)
                .compose(RxHelper.handleResult());
    }
}
