/*
 * Declares the success callbacks through which results of bid-inviting group operations reach a
 * screen. Some hand over data: group lists waiting for receipt, comment or payoff, an operation
 * detail, refusal options and payoff records. The others only confirm that an inspect, apply,
 * refuse, modify, delete or cancel action finished.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupWaitForOperateBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayOffFormerBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitforOperationDetailBean;

public interface WaitForView extends BaseView {
    void waitforReceiveSuccess(GroupWaitForOperateBean operationBeen);

    void waitforCommentSuccess(GroupWaitForOperateBean operationBeen);

    void farmerInspectSuccess();

    void getRefuseListSuccess(QueryOptionBean optionBean);

    void waitforPayOffSuccess(GroupWaitForOperateBean waitForOperateBean);

    void applyForPayOffSuccess();

    void getWaitforDetailSuccess(WaitforOperationDetailBean detailInfo);

    void applyforPayOffListSuccess(GroupWaitForOperateBean waitForOperateBean);

    /**
     * The delete and cancel callbacks pass back the group id that the action was made for, so an
     * implementer can tell which entry the result belongs to.
     */
    void farmerDeleteGroupSuccess(String id);

    void farmerCancelGroupSuccess(String id);

    void farmerRefusePayOffSuccess();

    void modifyForPayOffSuccess();

    void getApplyforPayoffSuccss(PayOffFormerBean payRecordDetailBean);

    void getServicePayRecordSuccess(PayOffFormerBean payRecordDetailBean);
}
