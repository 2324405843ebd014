/*
 * Wraps the group-purchase network calls. Each method forwards its arguments unchanged to the
 * matching call on Api.getInstance().service and passes the result through
 * RxHelper.handleResult(), whose output type is the one the method declares. No method subscribes,
 * caches or keeps state; each only returns the observable. Paging values, dates and ids are all
 * passed as strings. Only the quantity and the deposit in the join and modify calls are numeric.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchase;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseDetailBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseExtraBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseMembers;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.HasGroupPurchaseBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class GroupPurchaseModel implements BaseModel {
    public Observable<List<GroupPurchase>> publicGroupPurchase(MultipartBody body) {

        // A new group purchase is sent as a multipart body, so the caller must build every form
        // part before calling. The server's answer comes back as a list of GroupPurchase.
        return Api.getInstance().service.addGroupPurchase(body)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> modifyGroupPurchase(MultipartBody body) {
        // This takes the same multipart form as creation but yields only a string.
        return Api.getInstance().service.modifyGroupPurchase(body)
                .compose(RxHelper.handleResult());

    }

    public Observable<GroupPurchaseBean> getGroupPurchaseList(String mid, String serviceType, String serviceItem, String province,
                                                              String city, String area, String town, String dateFrom,
                                                              String dateTo, String page, String rows) {

        // The eleven filters are passed by position in exactly this order. Swapping two of them,
        // such as province and city, would filter by the wrong field without any error. page and
        // rows are strings, for example "2" and "10".
        return Api.getInstance().service.getGroupPurchaseList(mid, serviceType, serviceItem, province, city, area,
                town, dateFrom, dateTo, page, rows).compose(RxHelper.handleResult());
    }

    public Observable<HasGroupPurchaseBean> getServiceGroupPurchaseList(String userId, String pageNumber, String pageSize) {
        // The service-side and farmer-side lists share the HasGroupPurchaseBean type and the same
        // paging arguments; only the endpoint differs.
        return Api.getInstance().service.getServiceGroupPurchaseList(userId, pageNumber, pageSize)
                .compose(RxHelper.handleResult());
    }

    public Observable<HasGroupPurchaseBean> getFarmerGroupPurchaseList(String userId, String pageNumber, String pageSize) {

        return Api.getInstance().service.getFarmerGroupPurchaseList(userId, pageNumber, pageSize)
                .compose(RxHelper.handleResult());
    }

    public Observable<WaitOperationBean> getWaitForOperationNumber(String mid) {

        // This call is keyed by mid alone and takes no paging.
        return Api.getInstance().service.getWaitforOperationNum(mid)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> getFee(String name) {
        // The fee comes back as a string, so any arithmetic needs the caller to parse it first.
        return Api.getInstance().service.getFee(name)
                .compose(RxHelper.handleResult());
    }

    public Observable<GroupPurchaseExtraBean> getGroupPrice(String serviceItem) {
        // The price is keyed by serviceItem, the same kind of value the list query takes as a
        // filter.
        return Api.getInstance().service.getGroupPrice(serviceItem)
                .compose(RxHelper.handleResult());
    }

    public Observable<GroupPurchaseMembers> getGroupPartInMembers(String groupId, String currentPage, String pageSize) {

        // Members are paged with currentPage and pageSize, both passed as strings.
        return Api.getInstance().service.getGroupPartInMembers(groupId, currentPage, pageSize)
                .compose(RxHelper.handleResult());
    }

    public Observable<GroupPurchaseDetailBean> getGroupDetail(String userId, String groupId, String countViewNum) {
        // countViewNum is forwarded untouched. This method does not decide whether the view count
        // changes.
        return Api.getInstance().service.getGroupDetail(userId, groupId, countViewNum)
                .compose(RxHelper.handleResult());
    }

    /**
     * Links the user to a station through the service call guanlianTuba.
     */
    public Observable<String> guanlianTuBaStation(String userId, String stationId) {
        // userId comes before stationId, and only a string result comes back.
        return Api.getInstance().service.guanlianTuba(userId, stationId)
                .compose(RxHelper.handleResult());
    }

    //删除团购
    public Observable<String> deleteGroupPurchaseDetail(String userId, String groupId) {

        // Delete and cancel both take userId before groupId.
        return Api.getInstance().service.deleteServiceGroupDetail(userId, groupId)
                .compose(RxHelper.handleResult());

    }

    //取消团购
    public Observable<String> cancelGroupPurchaseDetail(String userId, String groupId) {
        return Api.getInstance().service.cancelServiceGroupDetail(userId, groupId).compose(RxHelper.handleResult());
    }

    //参团 取消团
    public Observable<String> becomeGroupPurchaseOrCancel(String groupId, String userId, String operation) {
        // Here groupId comes first and userId second, the reverse of the delete and cancel calls.
        // operation chooses between joining and cancelling, and this method does no check on its
        // value.
        return Api.getInstance().service.becomeGoupOrCancel(groupId, userId, operation).compose(RxHelper.handleResult());

    }

    public Observable<PartInGroupPurchaseBean> getPartInGroupInfo(String group_id) {
        // This looks up join data by group id. The variant below takes gpid instead, and both
        // return PartInGroupPurchaseBean.
        return Api.getInstance().service.getPartInGroupInfo(group_id)
                .compose(RxHelper.handleResult());

    }

    public Observable<PartInGroupPurchaseBean> getModifyPartInGroupInfo(String gpid) {
        return Api.getInstance().service.getModifyPartInGroupInfo(gpid)
                .compose(RxHelper.handleResult());

    }

    /**
     * Unlike the other calls, the join quantity and the deposit go in as doubles.
     */
    public Observable<List<GroupPurchase>> partInGroupAction(String gid, String mid, String name, String tel, double joinQty, double buyerDeposit, String mainPriceId, String finishDate, String addrStr, String payType) {
        // All ten arguments are positional. joinQty and buyerDeposit, for example 12.5 and 100.0,
        // go through as given, with no rounding or range check here.
        return Api.getInstance().service.partInGroupAction(gid, mid, name, tel, joinQty, buyerDeposit, mainPriceId, finishDate, addrStr, payType)
                .compose(RxHelper.handleResult());

    }

    public Observable<String> modifyGroupAction(String id, String mid, String name, String tel, double joinQty, double buyerDeposit, String mainPriceId,
                                                String finishDate, String addrStr, String payType) {
        // This mirrors partInGroupAction but takes the existing record id in place of gid, and
        // returns a string instead of a list.
        return Api.getInstance().service.modifyGroup(id, mid, name, tel, joinQty, buyerDeposit, mainPriceId, finishDate, addrStr, payType)
                .compose(RxHelper.handleResult());

    }

}
