/*
 * Callbacks GrainQueuePresent invokes on the drying-queue screen, one for each outcome of its
 * requests and timers, added to BaseView's loading and error methods. Success methods receive the
 * response or value the presenter passes. Dedicated failure methods exist only for uploads, drying
 * status updates and weight lookup.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWaitBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWeightBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;

public interface GrainQueueView extends BaseView {
    /**
     * 获取上传自动取证轨迹图片的token
     */
    void getUploadTokenSuc(String response);

    /**
     *  查询参数接口
     */
    void trackParamsSuc(AutoTrackParamsBean bean);

    /**
     * 上传自动取证轨迹图片
     */
    void uploadAutoForensicsSuc(String response);
    /**
     * Called after showErrorTip when an upload fails; it takes no argument because the message has
     * already been shown.
     */
    void uploadAutoForensicsFail();

    /**
     * 查询取证记录详情
     */
    void queryListSucc(ActualBlockDiagramAutoBean autoBean);

    /**
     * 获取机具视频流地址
     */
    void getRtmpUrlSucc(String url);

    /**
     * 摄像头状态上报成功
     */
    void updateStatusSucc(String response);

    /**
     * 查询烘干排队当前次数
     */
    void searchWaitCountSucc(DryingWaitBean waitBean);

    /**
     * 烘干排队状态更新成功
     */
    void updateWaitStatusSucc(int status);

    /**
     * 烘干开始更新成功
     */
    void updateDryingStatusSucc(DryingBean dryingBean);
    void updateDryingStatusFail(String msg);

    /**
     * 计时器完成
     */
    void countDownSucc();

    /**
     * 称重计时器完成
     */
    void countWeightDownSucc();

    /**
     * 获取单个称重记录详情成功
     */
    void searchWeightSucc(DryingWeightBean weightBean);
    /**
     * Receives the error message in place of showErrorTip, which the presenter does not call for
     * this request.
     */
    void searchWeightFail(String msg);
}
