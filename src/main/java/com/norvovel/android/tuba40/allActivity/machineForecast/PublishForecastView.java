/*
 * Callbacks PublishForecastPresenter makes on success: the options bean, the publish result bean
 * and the string returned by an update. Errors and loading come through BaseView.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PublishForecastBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.PubMachineForecastOptionsBean;

public interface PublishForecastView extends BaseView{
    void getpubOptionsSucc(PubMachineForecastOptionsBean bean);
    void publishForecastSucc(PublishForecastBean bean);
    void updateForecastSucc(String s);
}
