/*
 * Wraps the station endpoints of Api's shared service as RxJava Observables, and every method
 * passes its call through RxHelper.handleResult() before returning it. Most methods forward their
 * arguments unchanged. The apply and update methods build multipart forms with the same set of
 * fields, and update adds a leading "id". The class keeps no state and fetches Api.getInstance()
 * on each call, so the presenter can call its methods in any order.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import android.util.Log;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationDetail;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationInfo;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TuBaStationModel implements BaseModel {
    //请求图吧站点列表
    public Observable<TuBaStationBean> getTuBaServerStationList(String province, String city, String area, String town) {
        // The four area names are forwarded in this order to queryTuBaStation.
        return Api.getInstance().service.queryTuBaStation(province, city, area, town)
                .compose(RxHelper.handleResult());
    }

    //请求子站点列表
    public Observable<TuBaStationBean> getChilTuBaStation(String parentId) {
        return Api.getInstance().service.getChildBuStation(parentId)
                .compose(RxHelper.handleResult());
    }

    //申请成为站长
    public Observable<String> applyForTuBaStation(String mid, String realName, String idNumber, File file,
                                                  String level, String areaIds) {

        // Logs only the member id; the personal fields are left out.
        Log.e("参数", "?mid=" + mid);
        // The form carries the member id, real name, id number, level and area ids as plain text
        // parts, followed by the image part.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("realName", realName)
                .addFormDataPart("idNumber", idNumber)
                .addFormDataPart("level", level)
                .addFormDataPart("areaIds", areaIds);
        // With no file, idFacePic is still sent as an empty part with an empty filename, so the
        // form always has the same fields.
        if (file == null) {
            builder.addFormDataPart("idFacePic", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        } else {
            // The part takes the file's own name and is sent under the content type string given
            // here.
            builder.addFormDataPart("idFacePic", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));
        }
        return Api.getInstance().service.applyForTuBaStation(builder.build()).compose(RxHelper.handleResult());
    }


    //请求自己得站点信息
    public Observable<TuBaStationInfo> getMySelfTubaStationDetail(String memberId) {

        // Looks up the caller's own station by member id rather than by station id.
        return Api.getInstance().service.getMySelfStationDetail(memberId).compose(RxHelper.handleResult());
    }

    //请求站点详情
    public Observable<TuBaStationDetail> geTubaStationDetail(String stationId, boolean withParent) {
        // withParent is passed straight through to the service call.
        return Api.getInstance().service.getTuBaStationDetail(stationId, withParent).compose(RxHelper.handleResult());
    }

    //请求站点详情Mid
    public Observable<TuBaStationDetail> geTubaStationDetailMid(String mid, boolean withParent) {
        // Same as the detail request, but keyed by mid instead of a station id.
        return Api.getInstance().service.getTuBaStationDetailMid(mid, withParent).compose(RxHelper.handleResult());
    }

    //修改自己得站点信息
    public Observable<String> updateTuBaStationInfo(String id, String mid, String realName, String idNumber,
                                                    File file, String level, String areaIds) {
        // As in the apply request, only the member id is logged.
        Log.e("参数", "?mid=" + mid);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("id", id)
                .addFormDataPart("mid", mid)
                .addFormDataPart("realName", realName)
                .addFormDataPart("idNumber", idNumber)
                .addFormDataPart("level", level)
                .addFormDataPart("areaIds", areaIds);
        // Uses the same empty idFacePic fallback as the apply request when no file is given.
        if (file == null) {
            builder.addFormDataPart("idFacePic", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        } else {
            builder.addFormDataPart("idFacePic", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));
        }
        return Api.getInstance().service.updateTuBaStationInfo(builder.build()).compose(RxHelper.handleResult());
    }

    //切换站点信息
    public Observable<String> switchTubaStationInfo(String mid, String changeType, String level, String areaIds) {
        // The switch request sends plain parameters, not a multipart form.
        return Api.getInstance().service.switchTuBaStationInfo(mid, changeType, level, areaIds).compose(RxHelper.handleResult());
    }

    //请求修改站点详情
    public Observable<TuBaStationDetail> updateTuTubaStationDetail(String id) {
        return Api.getInstance().service.tuBaStationUpdateDetail(id).compose(RxHelper.handleResult());
    }

    //更新变更站点通知
    public Observable<String> updateChangeTubaStationInfo(String id,String mid,String changeType) {
        // Forwards the record id, member id and change type in this order.
        return Api.getInstance().service.updteChangeTuBaStationInfo(id,mid,changeType).compose(RxHelper.handleResult());
    }
}
