/*
 * Calls the shared Api service's searchYuyang with an empty-string argument and passes the result
 * through RxHelper.handleResult. The presenter receives an Observable of the device list.
 */
package com.norvovel.android.tuba40.allActivity.yuyang.mvp;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class ChooseSeedlingsDeviceModel implements BaseModel {

    public Observable<List<YuyangDevice>> searchYuyang() {
        return Api.getInstance().service.searchYuyang("").compose(
                RxHelper.handleResult());
    }
}
