/*
 * Single-call model that fetches a forensics record by autoBid from the Api service, composed with
 * RxHelper.handleResult(), just as GrainQueueModel.getAutoForensicsDetail does.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class GrainResultModel implements BaseModel {
    /**
     * 查询取证记录详情
     */
    public Observable<ActualBlockDiagramAutoBean> getAutoForensicsDetail(String autoBid) {
        return Api.getInstance().service.getAutoForensicsDetail(autoBid)
                .compose(RxHelper.handleResult());
    }
}
