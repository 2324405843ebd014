/*
 * Builds the two requests for a user's credit data from the shared Api service. Each request
 * passes through RxHelper.handleResult(), and the Observable is returned for the caller to
 * subscribe to.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.mine.bean.CommissionBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.ReputationBaseBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class HomepageCreditRecordModel implements BaseModel{
    /**
     * 用户每种类型的信用得分统计
     */
    public Observable<List<ReputationBaseBean>> getMassRecordData(String userId) {
        // The list holds per-type records that the fragment matches by item code.
        return Api.getInstance().service.getMassRecord(userId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 用户每种类型信用履约详情
     */
    public Observable<CommissionBean> getCommissionRecord(String userId, String dateFrom, String dateTo) {
        // Passes the dates through as Strings.
        return Api.getInstance().service.getCommissionRecord(userId,dateFrom,dateTo)
                .compose(RxHelper.handleResult());
    }
}
