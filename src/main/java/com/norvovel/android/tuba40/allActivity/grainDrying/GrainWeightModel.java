/*
 * Wraps calls on the shared Api.getInstance().service so that each one returns an RxJava
 * Observable passed through RxHelper.handleResult and typed to the payload the presenter expects.
 * Most methods pass their arguments on unchanged. addTrackImg first packs its text fields and an
 * image file into one multipart form, and updateStatus adds the device serial. The class has no
 * fields, so one instance can serve every request a presenter makes.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.os.Build;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.WeightEviBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GrainWeightModel implements BaseModel {
    public GrainWeightModel() {
    }

    public Observable<String> addTrackImg(String mid, String bidId, String addrId, String number, String acreage, String unit, File file) {
        // Setting the type to FORM makes the body multipart/form-data, so the server reads each of
        // these six text values by its part name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("bidId", bidId)
                .addFormDataPart("addrId", addrId)
                .addFormDataPart("number", number)
                .addFormDataPart("acreage", acreage)
                .addFormDataPart("unit", unit);

        // The image is sent as part "pic", using the file's own name as its filename. file must
        // not be null, because getName is called on it before the request is built.
        builder.addFormDataPart("pic", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));


        return Api.getInstance().service.addTrackImg(builder.build())
                .compose(RxHelper.<String>handleResult());
    }
    public Observable<String> getUploadToken() {
        return Api.getInstance().service.getUploadToken()
                .compose(RxHelper.<String>handleResult());
    }

    public Observable<String> uploadAutoForensics(RequestBody requestBody) {
        return Api.getInstance().service.uploadAutoForensics(requestBody)
                .compose(RxHelper.<String>handleResult());
    }
    public Observable<MacBean> queryMac(String mid) {
        return Api.getInstance().service.queryMac(mid)
                .compose(RxHelper.<MacBean>handleResult());
    }
    public Observable<ActualBlockDiagramAutoBean> getAutoForensicsDetail(String forId) {
        return Api.getInstance().service.getAutoForensicsDetail(forId)
                .compose(RxHelper.<ActualBlockDiagramAutoBean>handleResult());
    }
    /**
     * The caller builds the whole request body. The WeightEviBean that comes back is the one whose
     * total the presenter checks to choose between a list and "no more data".
     */
    public Observable<WeightEviBean> getAutoForensics(RequestBody requestBody) {
        return Api.getInstance().service.getAutoForensicsMsg(requestBody)
                .compose(RxHelper.<WeightEviBean>handleResult());
    }

    public Observable<String> getRtmpUrl(String id) {
        return Api.getInstance().service.getRtmpUrl(id)
                .compose(RxHelper.<String>handleResult());
    }
    public Observable<String> updateStatus(String id,int status) {
        // Build.SERIAL is read each time this is called and sent as the third argument, next to
        // the id and status the caller gave.
        String serialId = Build.SERIAL;
        return Api.getInstance().service.updateStatus(id,status,serialId)
                .compose(RxHelper.<String>handleResult());
    }
    public Observable<String> bindDrying(String id, String machine) {
        return Api.getInstance().service.bindDrying(id,machine)
                .compose(RxHelper.<String>handleResult());
    }
    public Observable<String> uploadIp(String id, String ip) {
        return Api.getInstance().service.uploadIp(id,ip)
                .compose(RxHelper.<String>handleResult());
    }
}
