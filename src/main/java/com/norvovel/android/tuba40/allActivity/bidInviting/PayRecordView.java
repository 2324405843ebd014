/*
 * Callbacks that PayRecordPressent invokes after its requests: one success method per detail
 * lookup, each taking the loaded PayRecordDetailBean, plus a single success method for pay-off
 * requests; loading and error display come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayRecordDetailBean;

public interface PayRecordView extends BaseView{
    void getFarmerPayRecordSuccess(PayRecordDetailBean resultBean);
    void getFarmerPayRecordFromMsgSuccess(PayRecordDetailBean resultBean);

    void getServicePayRecordSuccess(PayRecordDetailBean resultBean);
    void getServicePayRecordFromMsgSuccess(PayRecordDetailBean resultBean);

    /**
     * Shared by every pay-off request, whether or not factQtyInfo was sent.
     */
    void modifyForPayOffSuccess();
}
