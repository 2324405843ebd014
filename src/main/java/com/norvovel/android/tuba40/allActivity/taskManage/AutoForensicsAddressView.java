/*
 * Callbacks through which AutoForensicsAddressPresenter hands results back to the screen; loading
 * and error tips come from the inherited BaseView methods. Each method answers one presenter
 * request. queryMacSuc also receives null when the MAC query fails.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.db.entity.WorkHistory;

import java.util.List;

public interface AutoForensicsAddressView extends BaseView {
    void getUploadTokenSuc(String result);

    void trackParamsSuc(AutoTrackParamsBean autoTrackParamsBean);

    void queryMacSuc(MacBean bean);

    void uploadAutoForensicsSuc(String str);

    /**
     * Called by the RequestBody upload path after its error tip has been shown.
     */
    void uploadAutoForensicsFail();

    /**
     * Called by the JSON upload path; errorMsg is the server's error result followed by the JSON
     * that was sent.
     */
    void uploadAutoForensicsFail(String errorMsg);

    void queryListSucc(ActualBlockDiagramAutoBean autoBean);

    void getRtmpUrlSucc(String result);

    void updateStatusSucc(String mfc);

    void createLocalHistorySuccess(WorkHistory workHistory);

    void searchYuyangSuc(List<YuyangDevice> yuyangDevices);

    void uploadGpsSuc(UploadGps uploadGps);
}
