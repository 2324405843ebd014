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

/**
 * Each method wraps one service call with RxHelper.handleResult, which turns the raw response into
 * an Observable of the bean type.
 */
public class BidInvitingModel implements BaseModel {

    /**
     * Loads the production service options shown in the popup of the hall screen.
     */
    public Observable<SelectOptionBean> getSelectOption() {
        return Api.getInstance().service.selectOption().compose(RxHelper.<SelectOptionBean>handleResult());
    }

    /**
     * Latitude and longitude are sent as strings, in that order.
     */
    public Observable<String> guanlianTuBaStation(String by_latitude, String by_longitude){
        return Api.getInstance().service.guanlianTuba(by_latitude,by_longitude).compose(RxHelper.<String> handleResult());
    }

    /**
     * Filter arguments are passed through unchanged and in this order; the service decides how
     * empty values are treated.
     */
    public Observable<DemandGateBean> getDemandGate(String item, String rentalTimeId, String fuelTypeId, String wheelId, String threeQuarterControlId, String companyUnitsId, String power, String type){
        return Api.getInstance().service.demandGate(item,rentalTimeId,fuelTypeId,wheelId,threeQuarterControlId,companyUnitsId,power,type).compose(RxHelper.<DemandGateBean>handleResult());
    }

    public Observable<DemandGateBean> getMatDemandGate(String by_latitude, String by_longitude, String item, String cutTypeId, String featuresId, String need1, String need2,String need3){
        return Api.getInstance().service.matDemandGate(by_latitude,by_longitude,item,cutTypeId,featuresId,need1,need2,need3).compose(RxHelper.<DemandGateBean>handleResult());
    }


    /**
     * Same filters as getDemandGate, with city and district placed in front.
     */
    public Observable<DemandGateBean> getDemandGateList(String city, String district,String item, String rentalTimeId, String fuelTypeId, String wheelId, String threeQuarterControlId, String companyUnitsId, String power, String type){
        return Api.getInstance().service.demandGateList(city,district,item,rentalTimeId,fuelTypeId,wheelId,threeQuarterControlId,companyUnitsId,power,type).compose(RxHelper.<DemandGateBean>handleResult());
    }

    /**
     * Like getMatDemandGate, with distance and type added at the end.
     */
    public Observable<DemandGateBean> getMatDemandGateList(String by_latitude, String by_longitude, String item, String cutTypeId, String featuresId, String need1, String need2,String need3,String distance,String type){
        return Api.getInstance().service.matDemandGateList(by_latitude,by_longitude,item,cutTypeId,featuresId,need1,need2,need3,distance,type).compose(RxHelper.<DemandGateBean>handleResult());
    }

    /**
     * Returns member details as a LoginBean.
     */
    public Observable<LoginBean> getMemGate(String memberId){
        return Api.getInstance().service.memberDetails(memberId).compose(RxHelper.<LoginBean>handleResult());
    }

    public Observable<ServicerDetailBean> getServicer(String servicerId){
        return Api.getInstance().service.servicerDetail(servicerId).compose(RxHelper.<ServicerDetailBean>handleResult());
    }

    public Observable<DealerDetailBean> getDistributorDetailData(String dealerId){
        return Api.getInstance().service.distributorDetail(dealerId).compose(RxHelper.<DealerDetailBean>handleResult());
    }
}
