/*
 * Callbacks for the work monitoring screen; the WorkRecordParam callbacks return the instance the
 * presenter was given, and queryNearbyObstacleSuccess defaults to a no-op.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.obstacle.ObstacleBean;
import com.norvovel.android.tuba40.work.WorkRecordParam;

import java.util.List;

public interface WorkMonitorView extends BaseView {

    void onRequesttakePhotoOrVideoSuccess(String result);

    void onInitWorkParamSuccess(WorkRecordParam workRecordParam);

    void onRequestUploadTokenFail(WorkRecordParam workRecordParam);

    void onUpdateOidStatusSuccess(int status);

    void onUpdateOidStatusFail(int status, String message);

    default void queryNearbyObstacleSuccess(List<ObstacleBean> bean){}
}
