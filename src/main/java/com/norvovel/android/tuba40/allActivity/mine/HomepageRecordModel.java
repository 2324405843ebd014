/*
 * Wraps one API call: it requests a user's detail records of a given type code and returns them as
 * an Observable list that the presenter subscribes to.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.mine.bean.ReputationBaseBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class HomepageRecordModel implements BaseModel {

    /**
     * Passes userId and the type code unchanged to the service, and composes RxHelper.handleResult
     * so subscribers receive a List<ReputationBaseBean>.
     */
    public Observable<List<ReputationBaseBean>> getDetailRecordData(String userId,String type) {
        return Api.getInstance()
                .service.getDetailRecord(userId,type)
                .compose(RxHelper.<List<ReputationBaseBean>>handleResult());
    }
}
