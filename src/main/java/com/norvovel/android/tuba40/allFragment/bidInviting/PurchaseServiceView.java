/*
 * Lists the callbacks PurchaseServicePresenter uses to deliver results to the purchase-service
 * screen, one per network call. Loading and error display come from BaseView. Only successful
 * results arrive through these methods, each once per request.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;

/**
 * Whatever implements this must handle every result type listed, even if it uses only some of
 * them.
 */
public interface PurchaseServiceView extends BaseView {

    //等待操作的团购
    void getWaitForOperationNumSucecess(WaitOperationBean bean);

    //土巴站关联服务站的Success
    void guanlianTuBaStionSuccess();

    // 官方列表的返回
    void getGroupPurchaseSucecess(GroupPurchaseBean netBean);

    // 公告列表的返回
    void groupAnnouncementList(PurchaseServiceAnnouncementBean netBean);

    //采购群服务端信息的返回
    void getPurchaseServiceAnnouncementSuccess(AnnouncementBean bean);

    //完成公告尾款
    void completeAnnouncementSuc(String str);
}
