/*
 * Fetches the operation guide video through a service call that takes no arguments, and composes
 * RxHelper.handleResult() onto the reply before returning it.
 */
package com.norvovel.android.tuba40.allActivity.mine.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.OperationVideo;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class OperationGuideVideoModel implements BaseModel {
    public Observable<OperationVideo> getOperationVideo() {
        return Api.getInstance().service.getOperationVideo().compose(RxHelper.handleResult());
    }
}
