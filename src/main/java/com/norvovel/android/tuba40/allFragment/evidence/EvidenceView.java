/*
 * Callback contract through which EvidencePresenter hands the result of each request to the
 * evidence screen, one method per presenter call. Loading and error display are not declared here;
 * they come through BaseView, which provides the showLoading, stopLoading and showErrorTip calls
 * the presenter uses.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotsBean;
import com.norvovel.android.tuba40.allActivity.workrecord.bean.PrintFileBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.bean.DeviceTerminalYearFeeBean;
import com.norvovel.android.tuba40.db.entity.WorkHistory;

import java.util.List;

public interface EvidenceView extends BaseView {

    void listMeasureLand(PlotsBean plotsBean);

    /**
     * Also called with null when the local query fails, so implementations must accept a null
     * list.
     */
    void onQueryLocalWorkHistorySuccess(List<WorkHistory> data);

    void queryDelayedCalculationUploadActualBlockDiagramAutoBeanSuc(List<ActualBlockDiagramAutoBean> data);

    void queryDelayedCalculationUploadWorkHistorySuc(List<WorkHistory> data);

    void queryLocalWorkHistoryExceedMaxValue(List<WorkHistory> data);

    void queryOrderEvidencesSuc(SceneForensicsNewBean bean);

    void eviDetailSuc(SceneForensicsNewBean.RowsBean bean);

    void printFileSuc(PrintFileBean bean);

    void getMachineDirectoryBannerSuc(List<MachineBannerBean> bean);

    /**
     * Default no-op, so only views that display fee data need to override it.
     */
    default void getDeviceTerminalYearFeeBean(DeviceTerminalYearFeeBean deviceTerminalYearFeeBean) {
    }

}
