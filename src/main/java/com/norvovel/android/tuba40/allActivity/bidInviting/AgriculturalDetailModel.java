/*
 * Wraps three requests on the shared Api service: purchase bid-inviting details, member details
 * and distributor details. Each is returned as an Observable composed with
 * RxHelper.handleResult(). Nothing subscribes here; the presenter subscribes to each stream and so
 * decides when each request starts.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsPurchaseBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

class AgriculturalDetailModel implements BaseModel {

    /**
     * 获取订单详情
     */
    public Observable<OrderDetailsPurchaseBean> requestAgriculturalDetail(String demandId, String userId) {
        // The first parameter is sent as demandId and the second as mid, in that order.
        return Api.getInstance().service.purchaseBidInvitingDetails(demandId,userId).compose(RxHelper.handleResult());
    }

    /**
     * 获取会员信息
     */
    public Observable<LoginBean> getMemGate(String id) {
        // The member record comes back typed as LoginBean, the same bean type the app uses for the
        // logged-in user.
        return Api.getInstance().service.memberDetails(id).compose(RxHelper.handleResult());
    }

    /**
     * 经销商信息
     */
    public Observable<DealerDetailBean> getDistributorDetailData(String mbrId) {
        // The explicit type witness on handleResult fixes the stream type to DealerDetailBean,
        // where the other two methods leave it to inference.
        return Api.getInstance().service.distributorDetail(mbrId)
                .compose(RxHelper.<DealerDetailBean>handleResult());
    }
}
