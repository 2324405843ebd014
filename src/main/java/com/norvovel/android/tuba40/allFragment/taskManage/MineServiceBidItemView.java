/*
 * Callback the presenter uses to deliver a loaded page of service bids to the list screen.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MineServiceBidBean;

public interface MineServiceBidItemView extends BaseView {

    void myServiceBidSuc(MineServiceBidBean serviceBidBean);

}
