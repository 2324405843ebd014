/*
 * Callback contract the presenter reports to, with one method per request, each called with that
 * request's payload after stopLoading. Loading and error display come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingMachAlertConfig;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingYearStatisticsBean;

import java.util.List;

public interface DryingRecordView extends BaseView {

    /**
     * Every callback is a default no-op, so a screen overrides only the results it uses, and a
     * result it does not override is dropped silently.
     */
    default void dryingSearchDataSuc(DryingRecord infoBean) {

    }

    default void setDryingMachAlertConfigSuc(DryingMachAlertConfig data) {

    }

    default void getDryingMachAlertConfigSuc(DryingMachAlertConfig data) {

    }
    default void getDryingYearStatisticsSuc(List<DryingYearStatisticsBean> list) {

    }
    default void getDryingMoistureSuc(List<DryingRecord.MoistureBean> list) {

    }
    default void submitDryingGrainSuc(String string) {

    }
    default void requestPrintDataSuccess(String string) {

    }

    default void purchaseForWorkTypesSuc(String bean) {

    }

    default void getUploadTokenSuc(String bean) {

    }

    default void updateCorpStockDataSuccess(String average) {

    }

}
