package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * Model for the screen that shows an auto-collected evidence record. It holds no state; each call
 * builds a new request.
 */
public class AutoShowerModel implements BaseModel {

    /**
     * Details of one evidence record (its track, pictures and videos) by the record id.
     */
    public Observable<ActualBlockDiagramAutoBean> getAutoForensicsDetail(String id) {
        // id is passed to the service as given, with no check. A null or empty id goes out
        // unchanged, and any failure surfaces through the returned Observable.
        return Api.getInstance().service.getAutoForensicsDetail(id)
                .compose(RxHelper.handleResult());
    }
}
