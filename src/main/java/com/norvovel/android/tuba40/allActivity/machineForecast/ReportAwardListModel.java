/*
 * Wraps the query, multipart add and delete service calls. Each is passed through
 * RxHelper.handleResult, so each returns an Observable of the result type the presenter subscribes
 * to.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.ReportAwardListBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class ReportAwardListModel implements BaseModel {
    public Observable<ReportAwardListBean> reportQuery(Map<String, String> map) {
        return Api.getInstance().service.reportQuery(map).compose(RxHelper.<ReportAwardListBean>handleResult());
    }

    /**
     * The presenter's getMultipartBody builds a body of this kind.
     */
    public Observable<String> addReportAward(MultipartBody multipartBody) {
        return Api.getInstance().service.addReportAward(multipartBody).compose(RxHelper.<String>handleResult());
    }

    public Observable<String> reportDelete(Map<String, String> map) {
        return Api.getInstance().service.reportDelete(map).compose(RxHelper.<String>handleResult());
    }
}
