/*
 * Result callbacks for a view that handles machine upgrade renewals and work-type purchases. Every
 * method has an empty default body, so an implementing view overrides only the results it needs
 * and the rest are ignored.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetAllWorkHasPaidTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsUpdateBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkPaidTypesBean;

import java.util.List;

public interface MachineDetailsUpdateView extends BaseView {
    /**
     * Receives the renewal options as a list; by default nothing is done with it.
     */
    default void getUpgradeRenewalsSuc(List<MachineDetailsUpdateBean> bean) {

    }
    default void purchaseSuc(String bean) {

    }

    // 获取可供购买的作业类型
    default void getAllWorkPaidTypesSuc(List<WorkPaidTypesBean> bean) {

    }

    // 购买作业类型
    default void purchaseForWorkTypesSuc(String string) {

    }

    /**
     * 获取已付款的作业项
     */
    default void getAllWorkHasPaidTypesSuccess(List<GetAllWorkHasPaidTypesBean> bean) {

    }
}
