package com.norvovel.android.tuba40.allFragment.machineForecast;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastListOrderBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastPriceListBean;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 机车预报
 */

public class MachineForecastPresenter extends BasePresenter<MachineForecastView,MachineForecastModel> {

    /**
     * Binds the view to a fresh model; mView and mModel are used by every request below, so this
     * must run before any request method is called.
     */
    public MachineForecastPresenter(MachineForecastView baseview) {

        setVM(baseview, new MachineForecastModel());
    }


    /**
     * Fetches the purchase-service announcement list. Loading is shown on subscribe and cleared on
     * both success and error, so the spinner never stays up after a finished request.
     */
    public void groupAnnouncementList(String province, String city, String area) {

        mModel.groupAnnouncementList(province, city, area).subscribe(new CommonObserver<PurchaseServiceAnnouncementBean>() {
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(PurchaseServiceAnnouncementBean purchaseServiceAnnouncementBean) {
                mView.stopLoading();
                mView.groupAnnouncementList(purchaseServiceAnnouncementBean);
            }

            @Override
            protected void _onSubscribe(Disposable d) {

                // The subscription is registered with mRxManage so it can be disposed together
                // with the others when the presenter is torn down.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

    /**
     * 今日天气机车预报
     *
     * @param params
     */
    public void machineForecastTodays(Map<String,String> params) {

        // Same pattern as the announcement list: show loading on subscribe, stop loading before
        // handing the bean or the error message to the view.
        mModel.machineForecastTodays(params).subscribe(new CommonObserver<MachineForecastBean>() {
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(MachineForecastBean bean) {
                mView.stopLoading();
                mView.machineForecastTodaysSuc(bean);
            }

            @Override
            protected void _onSubscribe(Disposable d) {

                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

    /**
     * 明日天气机车预报
     *
     * @param params
     */
    public void machineForecastAftodays(Map<String,String> params) {

        // Identical flow to the today forecast; only the model call and the success callback
        // differ.
        mModel.machineForecastAftodays(params).subscribe(new CommonObserver<MachineForecastBean>() {
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(MachineForecastBean bean) {
                mView.stopLoading();
                mView.machineForecastAftodaysSuc(bean);
            }

            @Override
            protected void _onSubscribe(Disposable d) {

                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

    /**
     * 机车订单列表
     */
    public void machineForecastListOrder(Map<String,String> params) {

        // The result goes to machineForecastListOrderSuc; errors surface only as a tip with the
        // message text.
        mModel.machineForecastListOrder(params).subscribe(new CommonObserver<MachineForecastListOrderBean>() {
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(MachineForecastListOrderBean bean) {
                mView.stopLoading();
                mView.machineForecastListOrderSuc(bean);
            }

            @Override
            protected void _onSubscribe(Disposable d) {

                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

    /**
     * 单价列表
     * @param params
     */
    public void machineForecastPriceList(Map<String,String> params){
        // The result is a list, passed to the view as received; an empty list still reaches
        // machineForecastPriceListSuc.
        mModel.machineForecastPriceList(params).subscribe(new CommonObserver<List<MachineForecastPriceListBean>>() {
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(List<MachineForecastPriceListBean> list) {
                mView.stopLoading();
                mView.machineForecastPriceListSuc(list);
            }

            @Override
            protected void _onSubscribe(Disposable d) {

                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

    /**
     * 获取枚举集合
     * @param category
     */
    public void getEnumOptions(String category){
        // Unlike the other requests, this one shows a different loading text and shows it before
        // registering the disposable; the order has no effect on the result.
        mModel.getEnumOptions(category).subscribe(new CommonObserver<List<MachineTypeBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<MachineTypeBean> machineTypeBeen) {
                mView.stopLoading();
                mView.getEnumOptionsSuc(machineTypeBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 是否开启秸秆焚烧预报
     * @param params
     */
    public void isOpenBurnFunc(Map<String,String> params){
        // The server answer is passed on as a raw string; the view decides how to read it as on or
        // off.
        mModel.isOpenBurnFunc(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(String o) {
                mView.stopLoading();
                mView.isOpenBurnFuncSuc(o);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }

}
