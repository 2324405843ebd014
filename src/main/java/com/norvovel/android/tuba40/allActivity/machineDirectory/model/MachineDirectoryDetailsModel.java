/*
 * Groups the service calls behind a machine's detail screens. These cover details by mid and id,
 * owner details by map, multi-main work data and its fee purchase, paid work types, collect
 * toggling, machine deletion, settings changes through string maps, binding and reading work info,
 * the terminal yearly fee and clearing a machine's working state. Every method forwards its
 * arguments unchanged to the same-named or closely named Api service method and returns that
 * Observable composed with RxHelper.handleResult for its result type. The class keeps no fields
 * and imposes no order between calls.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetAllWorkHasPaidTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MacherParamsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MultiMainWorkBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.bean.DeviceTerminalYearFeeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MachineDirectoryDetailsModel implements BaseModel {

    public MachineDirectoryDetailsModel() {
    }
    /**
     * Calls machinerNewDetail rather than a method named machinerDetails, passing mid and then id.
     */
    public Observable<MachinerDetailsNewBean> machinerDetails(String mid,String id) {
        return Api.getInstance().service.machinerNewDetail( mid, id)
                .compose(RxHelper.<MachinerDetailsNewBean>handleResult());
    }

    /**
     * purchaseMultiMainFee below sends a bean of the same type as the elements of this list.
     */
    public Observable<List<MultiMainWorkBean>> getMultiMain(String mid){
         return Api.getInstance().service.getMultiMain(mid)
                 .compose(RxHelper.<List<MultiMainWorkBean>>handleResult());
    }

    /**
     * The whole MultiMainWorkBean is sent as one object rather than as a string map.
     */
    public Observable<String> purchaseMultiMainFee(MultiMainWorkBean map){
        return Api.getInstance().service.purchaseMultiMainFee(map)
                .compose(RxHelper.<String>handleResult());
    }

    public Observable<MachinerDetailsForOwnerBean> machinerForOwnerDetail(Map<String,String> map){
        return Api.getInstance().service.machinerForOwnerDetail(map)
                .compose(RxHelper.<MachinerDetailsForOwnerBean>handleResult());
    }

    /**
     * The model parameter mid is passed straight through to queryWorkBindTargetInfo.
     */
    public Observable<WorkBindTarget> queryWorkBindInfo(String mid,String sid){
        return Api.getInstance().service.queryWorkBindTargetInfo(mid,sid)
                .compose(RxHelper.<WorkBindTarget>handleResult());
    }




    /**
     * Same call as getAllWorkHasPaidTypes in MachineDetailsUpdateModel, keyed by one id string.
     */
    public Observable<List<GetAllWorkHasPaidTypesBean>> getAllWorkHasPaidTypes(String id){
        return  Api.getInstance().service.getAllWorkHasPaidTypes(id)
                .compose(RxHelper.<List<GetAllWorkHasPaidTypesBean>>handleResult());
    }
    /**
     * addCollect and cancelCollect match those in IdenticalMachineModel and MyCollectionModel, and
     * each sends its map as is.
     */
    public Observable<String> addCollect(Map<String,String> map){
        return  Api.getInstance().service.addCollect(map)
                .compose(RxHelper.<String>handleResult());
    }

    public Observable<String> cancelCollect(Map<String,String> map){
        return  Api.getInstance().service.cancelCollect(map)
                .compose(RxHelper.<String>handleResult());
    }

    public Observable<String> deleteMachie(String mid, String id) {
        return Api.getInstance().service.deleteMachie(mid, id)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * machinerConfigMonths, configFreeStatus, updateAutoRep and updateShowPhone each forward a
     * string map unchanged and emit the service's string result. The service sets which keys each
     * one needs.
     */
    public Observable<String> machinerConfigMonths(Map<String,String> map){
        return  Api.getInstance().service.machinerConfigMonths(map)
                .compose(RxHelper.<String>handleResult());
    }

    public Observable<String> configFreeStatus(Map<String,String> map){
        return  Api.getInstance().service.configFreeStatus(map)
                .compose(RxHelper.<String>handleResult());
    }

    public Observable<String> updateAutoRep(Map<String,String > map){
        return  Api.getInstance().service.updateAutoRep(map)
                .compose(RxHelper.<String>handleResult());
    }

    public Observable<String> updateShowPhone(Map<String,String > map){
        return Api.getInstance().service.updateShowPhone(map)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * Takes no arguments and emits one MacherParamsBean.
     */
    public Observable<MacherParamsBean> macherParams(){
        return Api.getInstance().service.macherParams()
                .compose(RxHelper.<MacherParamsBean>handleResult());
    }

    public Observable<MachineDirectoryBean> getMachineDirectoryMy(String mid) {
        return Api.getInstance().service.getMachineDirectoryMy(mid)
                .compose(RxHelper.<MachineDirectoryBean>handleResult());
    }


    /**
     * bindWorkInfo sends its map, and lookWorkInfo below reads back a WorkInfo by id.
     */
    public Observable<String> bindWorkInfo(Map<String, String> params) {
        return Api.getInstance().service.bindWorkInfo(params)
                .compose(RxHelper.<String>handleResult());
    }


    public Observable<WorkInfo> lookWorkInfo(String id) {
        return Api.getInstance().service.lookWorkInfo(id)
                .compose(RxHelper.<WorkInfo>handleResult());
    }

    /**
     * 查询终端设备年费详情
     */
    public Observable<DeviceTerminalYearFeeBean> getDeviceTerminalYearFeeBean(String id,String mid) {
        // id and mid are passed through in that order, matching getDeviceTerminalYearFee.
        return Api.getInstance().service.getDeviceTerminalYearFee(id,mid)
                .compose(RxHelper.<DeviceTerminalYearFeeBean>handleResult());
    }


    /**
     * Takes machId and then mid, while deleteMachie takes mid and then id. Each method forwards
     * its arguments in the order received, so swapping them here changes the request.
     */
    public Observable<String> clearMachineWorking(String machId,String mid) {
        return Api.getInstance().service.clearMachineWorking(machId,mid)
                .compose(RxHelper.<String>handleResult());
    }
}
