/*
 * Callbacks for a machine details screen covering loading details and parameters, toggling
 * settings such as phone display and auto reply, binding work information, collections, deletion,
 * and optional paid-feature results. Methods up to onQueryBindWorkInfoSuccess are abstract and
 * must be implemented; those after it have empty defaults, so implementers may ignore them.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetAllWorkHasPaidTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MacherParamsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MultiMainWorkBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.bean.DeviceTerminalYearFeeBean;

import java.util.List;

public interface MachineDirectoryDetailsView extends BaseView {
    /**
     * Overloaded with the next method: this form carries no data, so completion can be signalled
     * without a bean, while the other delivers a MachineDirectoryBean.
     */
    void getMachineDirectoryMySucc();

    void getMachineDirectoryMySucc(MachineDirectoryBean bean);

    void machinerDetailsSucc(MachinerDetailsNewBean bean);

    void machinerConfigMonthsSuc(String string);

    void configFreeStatusSuc(String string);

    void updateShowPhoneSuc(String string);

    void updateAutoRepSuc(String string);
    void deleteMachieSucc(String string);
    void lookWorkInfoSuc(WorkInfo workInfo);
    void bindWorkInfoSuc(String string);
    void macherParamsSuc(MacherParamsBean bean);
    void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean bean);
    void addCollectSuc(String string);
    void cancelCollectSuc(String string);

    /**
     * The bind-work query reports failure with no argument and success with a WorkBindTarget, so
     * an implementer must handle both paths.
     */
    void onQueryBindWorkInfoFail();
    void onQueryBindWorkInfoSuccess(WorkBindTarget workBindTarget);

    default void clearMachineWorking(String bean) {

    }

    /**
     * 获取多主田信息
     */
    default void getMultiMainSucc(List<MultiMainWorkBean> bean) {

    }

    /**
     * 购买多主田接口
     */
    default void purchaseMultiMainFeeSucc(String bean) {

    }

    /**
     * 获取已付款的作业项
     */
    default void getAllWorkHasPaidTypesSuccess(List<GetAllWorkHasPaidTypesBean> bean) {

    }

    /**
     * 获取台账的年费
     */
    default void getDeviceTerminalYearFeeBean(DeviceTerminalYearFeeBean bean) {

    }
}
