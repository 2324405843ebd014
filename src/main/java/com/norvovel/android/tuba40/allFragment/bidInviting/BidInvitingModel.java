/*
 * Holds the API calls behind the demand hall. Each method passes its arguments unchanged to one
 * service call and runs the resulting Observable through RxHelper.handleResult to get the typed
 * result. Nothing is started here; the call runs when the caller subscribes. Every parameter is a
 * String, so the caller must format coordinates, zoom levels and paging values.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.SelectOptionBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class BidInvitingModel implements BaseModel {

    public Observable<SelectOptionBean> getSelectOption() {
        // Takes no arguments; its result carries the service list that the fragment's popup shows.
        return Api.getInstance().service.selectOption().compose(RxHelper.<SelectOptionBean>handleResult());
    }

    /**
     * The member id and the station's id are sent as strings, in that order.
     */
    public Observable<String> guanlianTuBaStation(String mid, String smid){
        return Api.getInstance().service.guanlianTuba(mid,smid).compose(RxHelper.<String> handleResult());
    }

    /**
     * Map query: the window is given by two corners as longitude and latitude strings, left corner
     * then right, along with the zoom level, the service filters and the member id.
     */
    public Observable<DemandGateBean> getDemandGate(String zoomLevel, String serviceType, String serviceItem, String leftLng, String leftLat, String rightLng, String rightLat, String mid){
        return Api.getInstance().service.demandGate(zoomLevel,serviceType,serviceItem,leftLng,leftLat,rightLng,rightLat,mid).compose(RxHelper.<DemandGateBean>handleResult());
    }

    /**
     * Same window and zoom as getDemandGate, but filtered by category and payMode instead of
     * service type and item.
     */
    public Observable<DemandGateBean> getMatDemandGate(String zoomLevel, String category, String payMode, String leftLng, String leftLat, String rightLng, String rightLat,String mid){
        return Api.getInstance().service.matDemandGate(zoomLevel,category,payMode,leftLng,leftLat,rightLng,rightLat,mid).compose(RxHelper.<DemandGateBean>handleResult());
    }


    /**
     * Same service filters as getDemandGate, with a point, the region and paging in place of the
     * zoom and the window corners.
     */
    public Observable<DemandGateBean> getDemandGateList(String serviceType, String serviceItem,String lng, String lat, String province, String city, String area, String mid, String page, String rows){
        return Api.getInstance().service.demandGateList(serviceType,serviceItem,lng,lat,province,city,area,mid,page,rows).compose(RxHelper.<DemandGateBean>handleResult());
    }

    /**
     * Like getMatDemandGate, with a point, the region and paging in place of the zoom and the
     * window corners.
     */
    public Observable<DemandGateBean> getMatDemandGateList(String category, String payMode, String lng, String lat, String province, String city, String area, String mid,String page,String rows){
        return Api.getInstance().service.matDemandGateList(category,payMode,lng,lat,province,city,area,mid,page,rows).compose(RxHelper.<DemandGateBean>handleResult());
    }

    /**
     * The member id goes to the member details call unchanged.
     */
    public Observable<LoginBean> getMemGate(String memberId){
        return Api.getInstance().service.memberDetails(memberId).compose(RxHelper.<LoginBean>handleResult());
    }

    /**
     * This method and getDistributorDetailData each take a single mid and return different detail
     * beans.
     */
    public Observable<ServicerDetailBean> getServicer(String mid){
        return Api.getInstance().service.servicerDetail(mid).compose(RxHelper.<ServicerDetailBean>handleResult());
    }

    public Observable<DealerDetailBean> getDistributorDetailData(String mid){
        return Api.getInstance().service.distributorDetail(mid).compose(RxHelper.<DealerDetailBean>handleResult());
    }
}
