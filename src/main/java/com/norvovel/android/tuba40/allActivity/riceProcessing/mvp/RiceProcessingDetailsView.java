/*
 * Declares the success callbacks that deliver rice processing results, such as detail and list
 * beans, a drying record, a weight query result, batch records and a URL string, back to a screen
 * that extends BaseView. Every method has an empty default body, so an implementer overrides only
 * the results it handles, and any other result is dropped without error.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing.mvp;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceBatchQueryWeightBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingAddbatchBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingBatchRecordBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingDetailBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingListBean;

import java.util.List;

public interface RiceProcessingDetailsView extends BaseView {

    default void riceProcessingDetailDataSuc(RiceProcessingDetailBean bean) {

    }
    default void riceProcessingListSuc(RiceProcessingListBean bean) {

    }
    default void dryingSearchDataSuc(DryingRecord bean) {

    }
    default void queryWeight(RiceBatchQueryWeightBean bean) {

    }
    /**
     * The only callback that receives a list, so any null or empty handling is left to the
     * overriding screen.
     */
    default void riceProcessingBatchRecords(List<RiceProcessingBatchRecordBean> bean) {

    }

    default void purchaseForWorkTypesSuc(String url) {

    }

    default void riceProcessingAddbatchSuc(RiceProcessingAddbatchBean bean) {

    }

}
