/*
 * Callbacks through which the job-subsidy presenter returns either the village-farmer bean or an
 * error message.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.VillageFarmersBean;

public interface JobSubsidyApprovalView extends BaseView{
    /**
     * 工作补助审批--村民
     */
    void villageFarmersSuc(VillageFarmersBean bean);

    void villageFarmersError(String message);
}
