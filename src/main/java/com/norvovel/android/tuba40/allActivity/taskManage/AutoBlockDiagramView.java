/*
 * Lists the callbacks AutoBlockDiagramPresenter calls on its screen after each network or local
 * database operation. Loading and error-tip methods come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.List;

public interface AutoBlockDiagramView extends BaseView {

    /**
     * Called with parameters from both the network query and the local cache.
     */
    void trackParamsSuc(AutoTrackParamsBean autoTrackParamsBean);

    /**
     * Receives null when the device query fails.
     */
    void queryMacSuc(MacBean macBean);

    void uploadAutoForensicsSuc(String str);

    /**
     * The presenter calls only the overload with a message, which carries the error text followed
     * by the request JSON.
     */
    void uploadAutoForensicsFail();
    void uploadAutoForensicsFail(String message);

    void queryListSucc(ActualBlockDiagramAutoBean actualBlockDiagramAutoBean);

    void updateStatusSucc(String s);

    void uploadGpsSuc(UploadGps data);

    void getUploadTokenSuc(String token);

    void onCheckAreaFilterFinish(boolean isFilter);

    /**
     * A default no-op lets views skip callbacks they never trigger.
     */
    default void getRtmpUrlSucc(String url){};

    void queryWorkWidthParamSuccess(WorkWidthParam workWidthParam);

    default void searchYuyangSuc(List<YuyangDevice> devices){};

    void createLocalHistorySuccess(WorkHistory workHistory);

    void onFinishLocalWorkHistorySuccess(WorkHistory workHistory);
}
