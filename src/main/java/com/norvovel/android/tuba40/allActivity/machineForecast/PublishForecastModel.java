/*
 * Builds the network observables for the publish-forecast screen. Each method calls the matching
 * method on the shared Api service and applies RxHelper.handleResult, giving an Observable of the
 * payload type the presenter subscribes to. Options are fetched by user id, while publishing and
 * updating take a prebuilt multipart body.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PublishForecastBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.PubMachineForecastOptionsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class PublishForecastModel implements BaseModel {
    public Observable<PubMachineForecastOptionsBean> pubOptions(String userId) {

        return Api.getInstance().service.pubOptions(userId).compose(RxHelper.<PubMachineForecastOptionsBean>handleResult());
    }
    public Observable<PublishForecastBean> publishForecast(MultipartBody body){
        return Api.getInstance().service.publishForecast(body).compose(RxHelper.<PublishForecastBean>handleResult());
    }
    public Observable<String> updateForecast(MultipartBody body){
        return Api.getInstance().service.updateForecast(body).compose(RxHelper.<String>handleResult());
    }
}
