/*
 * Callbacks through which ChooseTypePresenter delivers the machine directory, a newly created plot
 * and the work binding result, alongside the loading and error methods inherited from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;

public interface ChooseTypeView extends BaseView {
    void getMachineDirectorySuc(MachineDirectoryBean bean);
    void getMachineDirectoryFail(String msg);
    void createMeasureLand(PlotBean bean);

    void onQueryBindWorkInfoSuccess(WorkBindTarget target);
    void onQueryBindWorkInfoFail();
}
