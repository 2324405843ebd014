package com.norvovel.android.tuba40.allActivity.mine.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.OperationVideo;

/**
 * Callback of OperationGuideVideoPresenter with the list of operation guide videos.
 */
public interface OperationGuideVideoView extends BaseView {

    /**
     * A callback despite the getter-like name. The presenter passes the loaded videos.
     */
    void getOperationVideo(OperationVideo operationVideo);
}
