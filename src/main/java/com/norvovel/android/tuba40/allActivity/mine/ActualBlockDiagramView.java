/*
 * Callbacks the presenter uses to hand back the loaded track parameters and to confirm a finished
 * forensic upload.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.TrackParamsBean;

public interface ActualBlockDiagramView extends BaseView {
    void trackParamsSuc(TrackParamsBean trackParams);

    void addForensicSuc();
}
