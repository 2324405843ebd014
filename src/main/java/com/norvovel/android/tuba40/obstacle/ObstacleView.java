/*
 * Callbacks the presenter calls with each request's result. Each one defaults to a no-op, so an
 * implementing screen overrides only the results it handles.
 */
package com.norvovel.android.tuba40.obstacle;

import com.torvelio.base.bases.BaseView;

import java.util.List;

public interface ObstacleView extends BaseView {
    default void queryNearbyObstacleSuccess(List<ObstacleBean> list){}
    default void getObstacleTypeSuccess(List<String> list){}
    default void deleteObstacleSuccess(String result){}
    default void uploadObstacleInfoSuc(UploadObstacleBead item){}
    default void getPointsDetailsSuccess(String details){}
    default void getUploadTokenSuc(String token){}
}
