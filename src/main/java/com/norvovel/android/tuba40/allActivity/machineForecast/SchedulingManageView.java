/*
 * The single callback through which SchedulingManagePresenter delivers a successful scheduling
 * list; errors use BaseView methods.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;

public interface SchedulingManageView extends BaseView {

    void schedulingManageSuc(SchedulingManageBean tokenGain);
}
