package com.norvovel.android.tuba40.allFragment.machineForecast;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastListOrderBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastPriceListBean;

import java.util.List;

/**
 * Callbacks for MachineForecastPresenter. Each is called on success only, after stopLoading;
 * failures go through BaseView's showErrorTip instead.
 */
public interface MachineForecastView extends BaseView {

    /**
     * Receives the announcement list result; unlike the others, the name carries no Suc suffix.
     */
    void groupAnnouncementList(PurchaseServiceAnnouncementBean purchaseServiceAnnouncementBean);

    /**
     * 今日天气机车预报
     *
     * @param bean
     */
    void machineForecastTodaysSuc(MachineForecastBean bean);

    /**
     * 明日天气机车预报
     *
     * @param bean
     */
    void machineForecastAftodaysSuc(MachineForecastBean bean);

    /**
     * 机车订单列表
     */
    void machineForecastListOrderSuc(MachineForecastListOrderBean bean);

    /**
     * Receives the unit price list; the list may be empty.
     */
    void machineForecastPriceListSuc(List<MachineForecastPriceListBean> list);

    /**
     * Receives the enum options for the category passed to getEnumOptions.
     */
    void getEnumOptionsSuc(List<MachineTypeBean> list);

    /**
     * Receives the raw string returned by the burn-forecast switch request.
     */
    void isOpenBurnFuncSuc(String o);
}
