/*
 * Callbacks the presenter uses to report results, one per request, plus a dedicated failure
 * callback for the emergency release. Other failures go through BaseView's showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ReleaseResultBean;

import java.util.List;

/**
 * @desc 发布需求
 */
public interface ReleaseServiceView extends BaseView {
    void addServiceBidInvitingSuc(List<ReleaseResultBean> bean);

    void updateServiceBidInvitingSuc();

    void getFeeSuc(String bean);

    void addReleaseFourEmergencySuc(List<ReleaseResultBean> bean);

    void addReleaseFourEmergencyFail(String message);
}
