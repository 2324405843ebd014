package com.norvovel.android.tuba40.allActivity.grainDrying;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;

/**
 * Callbacks of the weighing result screen.
 */
public interface GrainResultView extends BaseView {

    /**
     * 查询取证记录详情
     */
    void queryListSucc(ActualBlockDiagramAutoBean autoBean);
}
