/*
 * The view callback that receives the loaded parameters for the formula mode.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;

public interface FormulaModeView extends BaseView {
    void trackParamsSuc(AutoTrackParamsBean data);
}
