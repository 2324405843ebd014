/*
 * Adds the paged purchase-bid success callback to BaseView's loading and error callbacks.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MinePurchaseBidBean;

public interface MinePurchaseBidItemView extends BaseView {
    void myPurchaseBidSuc(MinePurchaseBidBean data);
}
