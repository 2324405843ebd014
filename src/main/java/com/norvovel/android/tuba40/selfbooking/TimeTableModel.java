/*
 * Wraps four kalendar service calls on a servicer's timetable: list, add, update and delete. Each
 * call passes through RxHelper.handleResult and is returned as an Observable that the caller
 * subscribes to. Add and update forward fifteen String arguments in position order. Add keys the
 * entry on servicerMid, and update keys it on the entry id.
 */
package com.norvovel.android.tuba40.selfbooking;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.selfbooking.bean.TimeTableListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Timetable (kalendar) requests of a servicer. The presenter hands its arguments on in the order
 * of the service calls below.
 */
public class TimeTableModel implements BaseModel {

    /**
     * 时间表数据列表
     * @param servicerMid 服务者id
     */
    public Observable<List<TimeTableListBean>> requestTimerTableList(String servicerMid) {
        // The explicit type argument keeps the list type through compose.
        return Api.getInstance().service.getTimerTableList(servicerMid)
                .compose(RxHelper.<List<TimeTableListBean>>handleResult());
    }

    /**
     * 时间表添加数据
     * @param serviceType MACHINE 或 WORKER
     * @param oid         选中的订单id，自填工作时为空
     */
    public Observable<String> requestTimerTableAdd(String servicerMid, String serviceItem, String serviceType, String oid,
                                                   String content, String date, String province, String city, String area,
                                                   String town, String village, String addr, String lng, String lat, String status) {
        // The arguments are forwarded in the same order as they are received. All of them are
        // Strings, so swapping two still compiles but sends the values under the wrong service
        // parameters.
        return Api.getInstance().service.getAddKalendar(servicerMid, serviceItem, serviceType, oid, content, date,
                province, city, area, town, village, addr, lng, lat, status)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 时间表修改数据
     * @param id 时间表条目id
     */
    public Observable<String> requestTimerTableUpdate(String id, String serviceItem, String serviceType, String oid,
                                                      String content, String date, String province, String city, String area,
                                                      String town, String village, String addr, String lng, String lat, String status) {
        // Takes the same list as add, except that the first value is the entry id rather than
        // servicerMid. The id selects the entry to change.
        return Api.getInstance().service.getUpdateKalendar(id, serviceItem, serviceType, oid, content, date,
                province, city, area, town, village, addr, lng, lat, status)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 时间表删除数据
     * @param id 时间表条目id
     */
    public Observable<String> requestTimerTableDelete(String id) {
        // Only the entry id is sent to delete an entry.
        return Api.getInstance().service.getDeleteKalendar(id)
                .compose(RxHelper.<String>handleResult());
    }
}
