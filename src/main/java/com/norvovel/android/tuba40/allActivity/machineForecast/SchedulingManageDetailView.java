/*
 * Callbacks the scheduling detail presenter invokes, with one success method per request plus a
 * separate error method for the order query. Loading and error-tip methods come from BaseView,
 * since they are not declared here.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.MrpOrderBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageDetailBean;

public interface SchedulingManageDetailView extends BaseView{

    void schedulingManageDetailSuc(SchedulingManageDetailBean bean);
    void schedulingManageDetailBookingFullSuc(String bean);
    void schedulingManageDetailQueryOrderSuc(MrpOrderBean bean);
    void schedulingManageDetailQueryOrderError(String error);
    void schedulingManageDetailreplyOrderSuc(String bean);
    void schedulingManageDetailDeleteSuc(String bean);
}
