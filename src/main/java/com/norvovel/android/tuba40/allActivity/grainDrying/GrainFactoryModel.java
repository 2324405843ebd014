/*
 * Wraps the searchDrying service call, passing the filter map through and applying
 * RxHelper.handleResult so subscribers receive the factory list.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingFactoryBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class GrainFactoryModel implements BaseModel {

    public Observable<List<DryingFactoryBean>> searchDrying(Map<String,String> map) {
        return Api.getInstance().service.searchDrying(map).compose(RxHelper.handleResult());
    }

}
