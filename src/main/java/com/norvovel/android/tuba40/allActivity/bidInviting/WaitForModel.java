/*
 * Gives the group-purchase screens one Observable per server operation. Every method forwards its
 * arguments unchanged to the matching method on the shared Api service and passes the resulting
 * stream through RxHelper.handleResult() before returning it. The model holds no state of its own,
 * so its methods can be called in any order. Each return type, a result bean or a String, matches
 * the Api method it wraps.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupWaitForOperateBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayOffFormerBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitforOperationDetailBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class WaitForModel implements BaseModel {
    /**
     * Page number and page size are passed as strings, as the service interface takes them. The
     * name and tel values go to the server unchanged.
     */
    public Observable<GroupWaitForOperateBean> getApplyForPayoffList(String userId, String name, String tel, String pageNo, String pageSize) {
        return Api.getInstance().service.getServiceApplyforPayOffList(userId, name, tel, pageNo, pageSize).compose(RxHelper.handleResult());
    }

    public Observable<PayOffFormerBean> getPayOffFormerInfo(String gpid, String userId) {
        return Api.getInstance().service.getPayoffFormerInfo(gpid, userId).compose(RxHelper.handleResult());
    }

    /**
     * The amount goes out as a double, and factQtyInfo as a string, both exactly as given.
     */
    public Observable<String> requsApplyforPayOff(String gpid, String userId, String descCode, double applyAmt, String factQtyInfo) {
        return Api.getInstance().service.requestApplyforPayOff(gpid, userId, descCode, applyAmt, factQtyInfo).compose(RxHelper.handleResult());
    }

    /**
     * A repeated payoff request after an earlier one. The overload below sends it without
     * factQtyInfo.
     */
    public Observable<String> reqestAgainApplyForPayOff(String rid, String userId, String descCode, double applyAmt, String factQtyInfo) {
        return Api.getInstance().service.requstAgainApplyforPayOff(rid, userId, descCode, applyAmt, factQtyInfo).compose(RxHelper.handleResult());
    }

    public Observable<String> reqestAgainApplyForPayOff(String rid, String userId, String descCode, double applyAmt) {
        // Same endpoint name as above, but without the factQtyInfo argument.
        return Api.getInstance().service.requstAgainApplyforPayOff(rid, userId, descCode, applyAmt).compose(RxHelper.handleResult());
    }

    /**
     * 农户已完结待支付列表
     */
    public Observable<GroupWaitForOperateBean> getFarmerWaitforPayoffList(String userId, String pageNo, String pageSize) {
        return Api.getInstance().service.getFarmerWaitforPayOffList(userId, pageNo, pageSize).compose(RxHelper.handleResult());
    }

    /**
     * 获取已支付详情
     */
    public Observable<PayOffFormerBean> getServicePayRecordDetail(String id, String userId) {
        return Api.getInstance().service.getServicePayRecordDetailx(id, userId).compose(RxHelper.handleResult());
    }

    /**
     * 获取待操作详情
     */
    public Observable<WaitforOperationDetailBean> getPartInGroupDetail(String gpid) {
        return Api.getInstance().service.getPartInGroupDetail(gpid).compose(RxHelper.handleResult());
    }


    /**
     * Takes no input, because the option category is fixed as "REJECT_REASON". The reply is
     * therefore always the option list for that key.
     */
    public Observable<QueryOptionBean> getRefuseList() {
        return Api.getInstance().service.baseOptQuery("REJECT_REASON").compose(RxHelper.handleResult());
    }

    /**
     * The reason and the free-text explanation are passed as two separate strings after the group
     * and user ids.
     */
    public Observable<String> farmmerRefusePayOff(String groupId, String userId, String rejectReason, String rejectExpln) {
        return Api.getInstance().service.farmmerRefusePayOff(groupId, userId, rejectReason, rejectExpln).compose(RxHelper.handleResult());
    }


    public Observable<String> farmmerInspectSevice(String gpid, String userId) {
        return Api.getInstance().service.farmmerInspectServer(gpid, userId).compose(RxHelper.handleResult());
    }


    public Observable<GroupWaitForOperateBean> getFarmerWaitforReceiveList(String userId, String pageNo, String pageSize) {
        return Api.getInstance().service.getFarmerWaitforReceiveList(userId, pageNo, pageSize).compose(RxHelper.handleResult());
    }


    /**
     * Takes the same three string arguments as the two other farmer list calls above; only the Api
     * method called differs.
     */
    public Observable<GroupWaitForOperateBean> getFarmerWaitforCommentList(String userId, String pageNo, String pageSize) {
        return Api.getInstance().service.getFarmerWaitforCommentList(userId, pageNo, pageSize).compose(RxHelper.handleResult());
    }

    public Observable<String> farmerCancelGroupPurchase(String id, String userId) {
        return Api.getInstance().service.farmerCancelGroup(id, userId).compose(RxHelper.handleResult());
    }

    /**
     * Cancel and delete share one argument order: the group's id, then the user id.
     */
    public Observable<String> farmerDeleteGroupPurchase(String id, String userId) {
        return Api.getInstance().service.farmerDeleteGroup(id, userId).compose(RxHelper.handleResult());
    }
}
