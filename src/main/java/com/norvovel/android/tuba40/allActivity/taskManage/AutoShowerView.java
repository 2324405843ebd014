/*
 * Callbacks the presenter uses to deliver results to the auto-media screen. Three callbacks are
 * required, and the three local-history callbacks default to doing nothing, so a screen overrides
 * only those it reacts to.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;

public interface AutoShowerView extends BaseView {

    /**
     * The parameter carries the upload token string, despite its name.
     */
    void getUploadTokenSuc(String bean);

    void trackParamsSuc(AutoTrackParamsBean bean);

    void queryListSucc(ActualBlockDiagramAutoBean bean);

    /**
     * 本地图片上传成功
     */
    default void onUploadLocalWorkHistorySuccess(){}

    /**
     * 本地图片上传失败
     */
    default void onUploadLocalWorkHistoryFail(String errorTip){}

    /**
     * 清理数据完毕
     */
    default void onClearLocalWorkHistoryFinish(){}
}
