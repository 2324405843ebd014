/*
 * Provides the two requests for a group's member list: one keyed by a service order id and one by
 * a purchase demand id. Both return an RxJava Observable of MembersBean lists taken from the
 * shared Api service and passed through RxHelper.handleResult(). CheckGroupListPresenter does the
 * subscribing.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MembersBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class CheckGroupListModel implements BaseModel {

    /**
     * 获取订单组团
     *
     * @param demandId       订单的id
     */
    public Observable<List<MembersBean>> getGroupMemberService(String demandId) {
        // The explicit type argument fixes handleResult's element type as List<MembersBean> for
        // the compose call.
        return Api.getInstance().service.getGroupMemberService(demandId)
                .compose(RxHelper.<List<MembersBean>>handleResult());
    }

    /**
     * 获取采购组团
     *
     * @param demandId       采购的id
     */
    public Observable<List<MembersBean>> getGroupMemberPurchase(String demandId) {
        // This is identical to the service call except for the endpoint method, so both feed the
        // same list type to the screen.
        return Api.getInstance().service.getGroupMemberPurchase(demandId)
                .compose(RxHelper.<List<MembersBean>>handleResult());
    }
}
