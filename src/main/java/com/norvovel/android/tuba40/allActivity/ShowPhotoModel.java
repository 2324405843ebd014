/*
 * Applies RxHelper.handleResult() to the deletePhoto call on Api's service and returns the
 * resulting Observable for ShowPhotoPresenter to subscribe to.
 */
package com.norvovel.android.tuba40.allActivity;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class ShowPhotoModel implements BaseModel {


    /**
     * 删除图片
     * @param id
     * @return
     */
    public Observable<String> deletePhoto(String id){
        return Api.getInstance().service.deletePhoto(id).compose(RxHelper.handleResult());
    }
}
