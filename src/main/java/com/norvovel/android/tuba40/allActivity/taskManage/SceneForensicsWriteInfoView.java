/*
 * Lists the callbacks SceneForensicsWriteInfoPresenter uses to hand results back to the screen, on
 * top of BaseView's loading and error methods. Methods with empty default bodies let an
 * implementer override only the results it cares about; the rest must be implemented.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoItmeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MultiMainWorkBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;

import java.util.List;
import java.util.Map;

public interface SceneForensicsWriteInfoView extends BaseView {

    /**
     * Paired with onQueryBindWorkInfoFail: queryBindWorkInfo calls exactly one of them and closes
     * no dialog itself.
     */
    void onQueryBindWorkInfoSuccess(WorkBindTarget workBindTarget);

    void onQueryBindWorkInfoFail();

    void onQueryExpireSuccess(String earliestExpireTime);

    /**
     * optionalWork holds idle machines per category and callIn maps enabled category codes to
     * labels; called at most once per queryMachineList result.
     */
    void onQueryMachineListMapSuccess(Map<String, List<MachPhotoItmeBean>> optionalWork,
                                      Map<String, String> callIn);

    void createMeasureLand(PlotBean plotBean);

    default void updateWorkInfoSucc(String s){};

    default void lookWorkInfoSuc(WorkInfo info){}

    /**
     * Receives the local record that uploadLocalWorkToServer looked up, rewritten for the chosen
     * plot and machine.
     */
    void queryLocalBlockSuccess(ActualBlockDiagramAutoBean blockDiagramFor4GAutoBean);

    default void getMultiMainSucc(List<MultiMainWorkBean> bean){};

    void machinerForOwnerDetailsSuccess(MachinerDetailsForOwnerBean beans);

    default void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean machinerDetailsForOwnerBean){
    };



}
