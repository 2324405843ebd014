/*
 * Wraps calls on the shared Api service for the machine forecast screen and returns each one as an
 * Observable for the caller to subscribe to. Every method passes its arguments through unchanged
 * and composes RxHelper.handleResult() onto the service's response, so every result goes through
 * that helper's handling before it reaches the caller. The class has no fields, so its calls share
 * no state and can be made in any order.
 */
package com.norvovel.android.tuba40.allFragment.machineForecast;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastListOrderBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastPriceListBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MachineForecastModel implements BaseModel {


    public MachineForecastModel() {
    }

    /**
     * Province, city and area are passed on as strings, unchanged.
     */
    public Observable<PurchaseServiceAnnouncementBean> groupAnnouncementList(String province, String city, String area) {
        return Api.getInstance().service.groupAnnouncementList(province, city, area)
                .compose(RxHelper.handleResult());
    }

    /**
     * The map's keys and values go to the service as given; nothing is added or checked here.
     */
    public Observable<MachineForecastBean> machineForecastTodays(Map<String, String> mMap) {
        return Api.getInstance().service.machineForecastTodays(mMap)
                .compose(RxHelper.handleResult());
    }

    /**
     * Takes the same input and returns the same result type as machineForecastTodays, but calls
     * the service's machineForecastAftodays method.
     */
    public Observable<MachineForecastBean> machineForecastAftodays(Map<String, String> mMap) {
        return Api.getInstance().service.machineForecastAftodays(mMap)
                .compose(RxHelper.handleResult());
    }
   public Observable<MachineForecastListOrderBean> machineForecastListOrder(Map<String, String> mMap) {
        return Api.getInstance().service.machineForecastListOrder(mMap)
                .compose(RxHelper.handleResult());
    }
    /**
     * The result is a list rather than a single bean.
     */
    public Observable<List<MachineForecastPriceListBean>> machineForecastPriceList(Map<String, String> mMap) {
        return Api.getInstance().service.machineForecastPriceList(mMap)
                .compose(RxHelper.handleResult());
    }


    /**
     * Unlike the calls above, this takes a single category, not a map.
     */
    public Observable<List<MachineTypeBean>> getEnumOptions(String category) {
        return Api.getInstance().service.getEnumOptions(category)
                .compose(RxHelper.handleResult());
    }
    /**
     * The result arrives as a String, and the caller decides what it means.
     */
    public Observable<String> isOpenBurnFunc(Map<String, String> mMap) {
        return Api.getInstance().service.isOpenBurnFunc(mMap)
                .compose(RxHelper.handleResult());
    }

}
