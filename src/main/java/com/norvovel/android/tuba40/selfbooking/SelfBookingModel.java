/*
 * Builds the self-booking requests on the shared Api service and composes each returned stream
 * with RxHelper.handleResult(), so the presenter subscribes to the composed stream rather than the
 * raw service call.
 */
package com.norvovel.android.tuba40.selfbooking;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryListBean;
import com.norvovel.android.tuba40.selfbooking.bean.QueryMapServicerBean;

import io.reactivex.Observable;

import java.util.List;

public class SelfBookingModel implements BaseModel {
    //空闲列表
    public Observable<ListBusyInquiryBean> requestListBusyInquiry(String dateTimer, String crop, String facilityName, String name, String date, String lat, String lng,String page,String rows) {
        // Only name, date, lat, lng, page and rows reach the service, in that order;
        // dateTimer, crop and facilityName are accepted but not sent.
        return Api.getInstance().service.getListBusyInquiry(name, date, lat, lng, page, rows)
                .compose(RxHelper.handleResult());
    }

    //跟空闲列表显示小蓝点的位置
    public Observable<List<QueryMapServicerBean>> requestQueryMapServicer(String zoomLevel, String leftLng, String leftLat, String rightLng, String rightLat, String name, String date) {
        // Forwards the zoom level, the two map corner coordinates and the name and date filters
        // unchanged and in the received order.
        return Api.getInstance().service.getQueryMapServicer(zoomLevel,leftLng,leftLat,rightLng,rightLat,name,date)
                .compose(RxHelper.handleResult());
    }
    /**
     * Takes no filters; the request is sent without arguments.
     */
    public Observable<ListBusyInquiryListBean> requestListBusyInquiryList(){
        return Api.getInstance().service.getListBusyInquiryList()
                .compose(RxHelper.handleResult());
    }
}
