/*
 * View callbacks for the precision screens; the parameters callback does nothing by default, so
 * implementers may skip it.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SugarcaneScissorsParamsBean;

public interface MeasurePrecisionView extends BaseView {
    default void querySugarcaneScissorsParamsSucc(SugarcaneScissorsParamsBean bean) {
    }
}
