/*
 * Forwards a user id to the account-cancellation service call and returns its reply with
 * RxHelper.handleResult() composed onto it.
 */
package com.norvovel.android.tuba40.allActivity.mine.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class CancellationAccountModel implements BaseModel {

   public Observable<String> cancelAccount(String userId){
       return Api.getInstance().service.cancelAccount(userId).compose(RxHelper.handleResult());
   }

}
