/*
 * Lists the success callbacks the purchase details presenter calls: details loaded with a bean,
 * cancel finished, delete finished.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsPurchaseBean;

public interface OrderDetailsPurchaseView extends BaseView {
    void purchaseBidInvitingDetailsSuc(OrderDetailsPurchaseBean orderDetailsPurchaseBean);

    void cancelPurchaseBidInvitingSuc();

    void deletePurchaseBidInvitingSuc();
}
