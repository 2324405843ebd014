/*
 * Success callbacks the presenter calls on the order-details screen; loading and error display
 * come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;

/**
 * 描述: 订单详情
 */
public interface OrderDetailsServiceView extends BaseView {

    void serviceBidInvitingDetailsSuc(OrderDetailsServiceBean orderDetailsBean);

    /**
     * Cancel and delete report success with no data.
     */
    void cancelServiceBidInvitingSuc();

    void deleteServiceBidInvitingSuc();
}
