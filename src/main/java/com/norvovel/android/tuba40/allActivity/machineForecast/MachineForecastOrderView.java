/*
 * Success callbacks the order presenter calls after each request: the string from order creation,
 * the pre-booking bean and the scheduling bean. Errors and loading go through BaseView.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PreBookingVOBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;

public interface MachineForecastOrderView extends BaseView{
    void createOrderSuc(String result);

    void preBookingSuc(PreBookingVOBean vobBean);
    void schedulingManageSuc(SchedulingManageBean vobBean);
}
