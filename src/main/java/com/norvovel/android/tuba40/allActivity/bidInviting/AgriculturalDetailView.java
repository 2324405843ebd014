/*
 * Result callbacks for the agricultural detail presenter, one for each request (order details,
 * member info and dealer info), alongside the loading and error-tip methods inherited from
 * BaseView.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsPurchaseBean;

interface AgriculturalDetailView extends BaseView {
    void getAgriculturalDetailSuccess(OrderDetailsPurchaseBean bean);

    void getMemGate(LoginBean bean);

    void dealerDetailSuccess(DealerDetailBean bean);
}
