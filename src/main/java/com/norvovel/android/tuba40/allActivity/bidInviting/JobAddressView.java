/*
 * Callback the presenter uses to deliver the loaded demand details, on top of BaseView's loading
 * and error methods.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;

public interface JobAddressView extends BaseView {

    void getJobAddressListSuccess(OrderDetailsServiceBean resultBean);
}
