package com.norvovel.android.tuba40.obstacle;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

/**
 * Remote calls of the obstacle screens: upload token, nearby obstacles, obstacle types, delete,
 * upload and point details. Each returns a cold Observable, so nothing is sent until the caller
 * subscribes.
 */
public class ObstacleModel implements BaseModel {

    public Observable<String> getUploadToken() {
        return Api.getInstance().service.getUploadToken()
                .compose(RxHelper.handleResult());
    }

    /**
     * The service takes longitude first, so the two values swap places here.
     */
    public Observable<List<ObstacleBean>> queryNearbyObstacle(String latitude, String longitude) {
        // Both values go on as text as given; nothing here parses or checks them, so an empty
        // value reaches the service unchanged.
        return Api.getInstance().service.queryNearbyObstacle(longitude, latitude)
                .compose(RxHelper.handleResult());
    }

    public Observable<List<String>> getObstacleType() {
        return Api.getInstance().service.getObstacleType()
                .compose(RxHelper.handleResult());
    }

    /**
     * The service takes the obstacle id first and the member id second.
     */
    public Observable<String> deleteObstacle(String userId, String obstacleId) {
        // The order differs from this method's own parameters; callers pass userId first.
        return Api.getInstance().service.deleteObstacle(obstacleId, userId)
                .compose(RxHelper.handleResult());
    }

    public Observable<UploadObstacleBead> uploadObstacleInfo(ObstacleBean obstacle) {
        return Api.getInstance().service.uploadObstacleInfo(obstacle)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> getPointsDetails(String id) {
        return Api.getInstance().service.getPointsDetails(id)
                .compose(RxHelper.handleResult());
    }
}
