/*
 * Callbacks the welcome screen implements so WelcomePresenter can report update info, fetched
 * parameters, save outcomes and work-status checks. getPointsDetailsSuccess has a no-op default,
 * so only screens that request point details need to override it.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.bean.UpDataData;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.List;

public interface WelcomeView extends BaseView {
    void getVersionUpdateSuccess(UpDataData upDataData);

    void getuploadLocationSuccess(String result);

    default void getPointsDetailsSuccess(String result){}

    void trackParamsSuc(AutoTrackParamsBean bean);

    /**
     * 更新取证参数成功
     */
    void updateParamSuccess();

    void trackWorkWidthParamListSuccess(List<WorkWidthParam> widthParams);

    /**
     * 更新作业宽幅列表成功
     */
    void updateWorkWidthParamListSuccess();

    /**
     * 更新参数失败
     */
    void onUpdateParamsFail();

    /**
     * 更新农机类型列表结束
     */
    void afterUpdateMachineCategoryList();

    void queryLastUnloadedWorkHistorySuccess(List<WorkHistory> workHistories);

    void qery4GWorkStatusSuccess(Boolean isWorking);
}
