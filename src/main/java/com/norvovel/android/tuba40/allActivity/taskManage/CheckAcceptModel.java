package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class CheckAcceptModel implements BaseModel {

  /**
   * isConfirm, tubi and retreasonTxt are passed through unchanged as strings; any checking or
   * formatting is left to the caller and the server.
   */
  public Observable<String> acceptanceServiceBid(String id, String isConfirm,String tubi,String retreasonTxt) {
    return Api.getInstance().service.acceptanceServiceBid(id, isConfirm,tubi,retreasonTxt)

            .compose(RxHelper.handleResult());

  }



}
