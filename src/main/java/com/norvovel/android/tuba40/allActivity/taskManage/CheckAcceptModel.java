package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class CheckAcceptModel implements BaseModel {

  /**
   * mid, quantity and amount are passed through unchanged as strings; any checking or
   * formatting is left to the caller and the server.
   */
  public Observable<String> acceptanceServiceBid(String id, String mid,String quantity,String amount) {
    return Api.getInstance().service.acceptanceServiceBid(id, mid,quantity,amount)

            .compose(RxHelper.handleResult());

  }



}
