/*
 * Wraps the parameters request for the formula mode, passing the result through
 * RxHelper.handleResult.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class FormulaModeModel implements BaseModel {
    public Observable<AutoTrackParamsBean> trackParams(){
        return Api.getInstance().service
                .trackParams()
                .compose(RxHelper.<AutoTrackParamsBean>handleResult());
    }
}
