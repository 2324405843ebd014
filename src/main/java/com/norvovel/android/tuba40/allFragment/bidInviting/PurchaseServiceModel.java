package com.norvovel.android.tuba40.allFragment.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * Each call builds a request through the shared Api service and passes it through
 * RxHelper.handleResult, which unwraps the server's response into the bean type.
 */
public class PurchaseServiceModel implements BaseModel {

    /**
     * 官方团购列表
     *
     * @param mid               mid
     * @param serviceType       服务类型
     * @param serviceItem       服务项目
     * @param province          省
     * @param city              市
     * @param area              县
     * @param town              镇
     * @param dateFrom          开始日期
     * @param dateTo            结束日期
     * @param page              页码
     * @param rows              每页条数
     * @return 返回值
     */
    public Observable<GroupPurchaseBean> getGroupPurchaseList(String mid, String serviceType, String serviceItem, String province,
                                                              String city, String area, String town, String dateFrom, String dateTo, String page, String rows) {
        // Arguments are forwarded in this exact order, which must match the service method's
        // parameter order.
        return Api.getInstance().service.getGroupPurchaseList(mid, serviceType, serviceItem, province, city, area, town, dateFrom, dateTo, page, rows)
                .compose(RxHelper.<GroupPurchaseBean>handleResult());
    }

    /**
     * 团购公告列表
     *
     * @param province 省
     * @param city     市
     * @param area     县
     * @return 返回值
     */
    public Observable<PurchaseServiceAnnouncementBean> groupAnnouncementList(String province, String city,
                                                                             String area) {
        return Api.getInstance().service.groupAnnouncementList(province, city, area)
                .compose(RxHelper.<PurchaseServiceAnnouncementBean>handleResult());
    }

    //更新等待操作的团购
    public Observable<WaitOperationBean> getWaitForOperationNumber(String mid){
        // Only the mid is sent; the result carries the counts of group purchases waiting for
        // action.
        return Api.getInstance().service.getWaitforOperationNum(mid)
                .compose(RxHelper.<WaitOperationBean>handleResult());
    }

    /**
     * 关联土巴站服务站
     */
    public Observable<String> guanlianTuBaStation(String mid,String smid){
        // The result is a plain string, and callers here only check that it succeeded.
        return Api.getInstance().service.guanlianTuba(mid,smid)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 采购服务群的公告
     */
    public Observable<AnnouncementBean> getPurchaseServiceAnnouncement(String province, String city,
                                                                       String area,String rows,String page){
        // City, area and rows are sent as given; an empty city is passed on as it is.
        return Api.getInstance().service.getPurchaseServiceAnnouncement(province,city,area,rows,page)
                .compose(RxHelper.<AnnouncementBean>handleResult());
    }

    /**
     * 完成公告尾款
     */
    public Observable<String> completeAnnouncement(String id, String mid){
        // Identifies the announcement by its id and sends the member's id with it.
        return Api.getInstance().service.completeAnnouncement(id,mid)
                .compose(RxHelper.<String>handleResult());
    }

}
