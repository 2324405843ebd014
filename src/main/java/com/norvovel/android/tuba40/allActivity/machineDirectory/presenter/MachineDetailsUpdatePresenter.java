/*
 * Handles the upgrade and renewal screen for a certified machine. Each public method starts one
 * MachineDetailsUpdateModel request and reports the result to MachineDetailsUpdateView. Most
 * requests show a loading message on subscribe and register the Disposable with mRxManage. They
 * stop loading before either the success callback or the error tip. purchaseForWorkTypes first
 * gathers its three arguments into one request bean. getAllWorkHasPaidTypes registers its
 * Disposable without showing any loading message.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import android.util.Log;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetAllWorkHasPaidTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsUpdateBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.PurchaseForWorkTypesAllBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.PurchaseForWorkTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkPaidTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MachineDetailsUpdateModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDetailsUpdateView;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 机器详情-已认证-我要升级
 */
public class MachineDetailsUpdatePresenter extends BasePresenter<MachineDetailsUpdateView, MachineDetailsUpdateModel> {

    /**
     * Log tag for the debug lines written when results arrive.
     */
    private static final String TAG = "MachineDetailsUpdatePre";

    public MachineDetailsUpdatePresenter(MachineDetailsUpdateView mView) {
        // The view is bound with a fresh model, so every request below needs this constructor to
        // have run first.
        setVM(mView, new MachineDetailsUpdateModel());
    }

    /**
     * 获取可续费升级方式
     */
    public void getUpgradeRenewals() {
        // Takes no arguments, and the options list is handed to the view whole.
        mModel.getUpgradeRenewals().subscribe(new CommonObserver<List<MachineDetailsUpdateBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<MachineDetailsUpdateBean> bean) {
                mView.stopLoading();
                mView.getUpgradeRenewalsSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 获取全部作业类型
     */
    public void getAllWorkPaidTypes() {
        // Fetches every work type, not only those already paid for, as a list.
        mModel.getAllWorkPaidTypes().subscribe(new CommonObserver<List<WorkPaidTypesBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<WorkPaidTypesBean> bean) {
                mView.getAllWorkPaidTypesSuc(bean);
                // The list is logged only after the view has received it.
                Log.d(TAG, "_onNext: " + bean.toString());
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }


    /**
     * 购买续费升级
     */
    public void purchase(Map<String, String> params) {
        // params is built by the caller and forwarded unchanged. The String reply goes to
        // purchaseSuc.
        mModel.purchase(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.purchaseSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }


    /**
     * Gathers mid, the chosen work types and the float amount into one
     * PurchaseForWorkTypesAllBean, so the model sends a single object. For example, mid "m1", two
     * type entries and 200.0f become one bean holding all three.
     */
    public void purchaseForWorkTypes(String mid, List<PurchaseForWorkTypesBean> payCateTypes, float amount) {
        PurchaseForWorkTypesAllBean purchaseForWorkTypesAllBean = new PurchaseForWorkTypesAllBean();
        purchaseForWorkTypesAllBean.mid = mid;
        purchaseForWorkTypesAllBean.amount = amount;
        purchaseForWorkTypesAllBean.payCateTypes = payCateTypes;

        // The bean is filled completely before the request starts, so the model receives every
        // field set.
        mModel.purchaseForWorkTypes(purchaseForWorkTypesAllBean).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                // The reply is logged between stopping the loading message and the success
                // callback.
                Log.d(TAG, "_onNext: " + bean);
                mView.purchaseForWorkTypesSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }


    //获取查询所有的类型
    public void getAllWorkHasPaidTypes(String mid) {
        // Looks up the work types already paid for mid. The Disposable is still registered, but no
        // loading message is shown or stopped.
        mModel.getAllWorkHasPaidTypes(mid).subscribe(new CommonObserver<List<GetAllWorkHasPaidTypesBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<GetAllWorkHasPaidTypesBean> beans) {
                // The list is logged before the view receives it, the reverse of
                // getAllWorkPaidTypes.
                Log.d(TAG, "_onNext: " + beans.toString());
                mView.getAllWorkHasPaidTypesSuccess(beans);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

}
