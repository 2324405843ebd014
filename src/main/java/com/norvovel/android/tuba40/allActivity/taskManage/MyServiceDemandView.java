/*
 * Callbacks that MyServiceDemandPresenter uses to hand a loaded page to the screen, one for
 * service bid invitations and one for purchase ones, alongside the showLoading, stopLoading and
 * showErrorTip methods that come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingServiceBean;

public interface MyServiceDemandView extends BaseView {

    void myBidInvitingServiceSuc(MyBidInvitingServiceBean bean);

    void myBidInvitingPurchaseSuc(MyBidInvitingPurchaseBean bean);
}
