/*
 * Wraps five service calls about upgrade renewals and paid work types: two list queries with no
 * arguments, a list query keyed by one id string, and two purchase calls. One purchase call sends
 * a string map and the other sends a PurchaseForWorkTypesAllBean object. Each method forwards its
 * argument to Api.getInstance().service and composes the returned Observable with
 * RxHelper.handleResult typed to its result.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetAllWorkHasPaidTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsUpdateBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.PurchaseForWorkTypesAllBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkPaidTypesBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MachineDetailsUpdateModel implements BaseModel {

    public MachineDetailsUpdateModel() {
    }

    public Observable<List<MachineDetailsUpdateBean>> getUpgradeRenewals() {
        return Api.getInstance().service.getUpgradeRenewals()
                .compose(RxHelper.<List<MachineDetailsUpdateBean>>handleResult());
    }

    public Observable<List<WorkPaidTypesBean>> getAllWorkPaidTypes() {
        return Api.getInstance().service.getAllWorkPaidTypes()
                .compose(RxHelper.<List<WorkPaidTypesBean>>handleResult());
    }

    public Observable<String> purchase(Map<String, String> map) {
        return Api.getInstance().service.purchase(map)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * Unlike purchase, this sends a whole PurchaseForWorkTypesAllBean object instead of a string
     * map of fields.
     */
    public Observable<String> purchaseForWorkTypes(PurchaseForWorkTypesAllBean map) {
        return Api.getInstance().service.purchaseForWorkTypes(map)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * The single id string is the only key and is passed as is.
     */
    public Observable<List<GetAllWorkHasPaidTypesBean>> getAllWorkHasPaidTypes(String id) {
        return Api.getInstance().service.getAllWorkHasPaidTypes(id)
                .compose(RxHelper.<List<GetAllWorkHasPaidTypesBean>>handleResult());
    }
}
