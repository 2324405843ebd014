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
     * @param province          省
     * @param city              市
     * @param area              县
     * @param rainAndWheat      麦田联动
     * @param type              类型
     * @param serviceStationStr 服务站id
     * @param mid               mid
     * @param longitude         经度
     * @return 返回值
     */
    public Observable<GroupPurchaseBean> getGroupPurchaseList(String province, String city, String area, String rainAndWheat,
                                                              String type, String topic, String serviceStationStr, String mid, String openMode, String latitude, String longitude) {
        // Arguments are forwarded in this exact order, which must match the service method's
        // parameter order, including topic and openMode, which the doc comment omits.
        return Api.getInstance().service.getGroupPurchaseList(province, city, area, rainAndWheat, type, topic, serviceStationStr, mid, openMode, latitude, longitude)
                .compose(RxHelper.<GroupPurchaseBean>handleResult());
    }

    /**
     * 团购公告列表
     *
     * @param groupPurchaseId 团购ID
     * @param order           排序
     * @param page            页码
     * @return 返回值
     */
    public Observable<PurchaseServiceAnnouncementBean> groupAnnouncementList(String groupPurchaseId, String order,
                                                                             String page) {
        // The page is passed as a string, so the caller builds it, for example "1" for the first
        // page.
        return Api.getInstance().service.groupAnnouncementList(groupPurchaseId, order, page)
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
    public Observable<String> guanlianTuBaStation(String uid,String group_purchase_id){
        // The result is a plain string, and callers here only check that it succeeded.
        return Api.getInstance().service.guanlianTuba(uid,group_purchase_id)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 采购服务群的公告
     */
    public Observable<AnnouncementBean> getPurchaseServiceAnnouncement(String group_purchase_id, String keywords,
                                                                       String order,String page,String uid){
        // Keywords, order and page are sent as given; an empty keyword is passed on as it is.
        return Api.getInstance().service.getPurchaseServiceAnnouncement(group_purchase_id,keywords,order,page,uid)
                .compose(RxHelper.<AnnouncementBean>handleResult());
    }

    /**
     * 完成公告尾款
     */
    public Observable<String> completeAnnouncement(String group_purchase_id, String announcement_id){
        // Identifies the announcement by both the group purchase id and the announcement id.
        return Api.getInstance().service.completeAnnouncement(group_purchase_id,announcement_id)
                .compose(RxHelper.<String>handleResult());
    }

}
