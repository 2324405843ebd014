/*
 * Callbacks the purchase order-details presenter calls after each successful request. The list and
 * agree callbacks carry their beans, while cancel and delete carry no data.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyPurchaseAllBidBean;

public interface OrderDetailsPurchaseFragmentView extends BaseView {

    void purchaseQuoteSuc(MyPurchaseAllBidBean purchaseAllBidBean);

    void agreedBidPurchaseSuc(AgreedBidPurchaseBean agreedBidPurchaseBean);

    void cancelQuotePurchaseSuc();

    void deleteQuotePurchaseSuc();

}
