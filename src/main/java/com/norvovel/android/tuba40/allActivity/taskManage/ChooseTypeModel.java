/*
 * Wraps two service calls, fetching the machine directory for a mid and creating a measured plot.
 * Each response is passed through RxHelper.handleResult, so subscribers receive only the bean.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ChooseTypeModel implements BaseModel {

  /**
   * mid is forwarded as is; the response is unwrapped by RxHelper.handleResult before it reaches
   * subscribers.
   */
  public Observable<MachineDirectoryBean> getMachineDirectoryMy(String mid) {
    return Api.getInstance().service.getMachineDirectoryMy(mid)
            .compose(RxHelper.handleResult());
  }

  /**
   * body is forwarded unchanged, so the caller must build the complete request.
   */
  public Observable<PlotBean> createMeasureLand(RequestBody body) {
    return Api.getInstance().service.createMeasureLand(body)
            .compose(RxHelper.handleResult());

  }
}
